// Stand-in for the host's plug-in life-cycle adapter; the plug-in only declares a field of it.
package com.galletro.mf;

public class PluginLifecycleAdapter
{
}
