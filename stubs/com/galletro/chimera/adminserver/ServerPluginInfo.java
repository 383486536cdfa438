// Stand-in for the administration server's description of a loaded plug-in; the plug-in reads
// nothing from it.
package com.galletro.chimera.adminserver;

/**
 * What the administration server knows of a plug-in it loads.
 */
public class ServerPluginInfo
{
}
