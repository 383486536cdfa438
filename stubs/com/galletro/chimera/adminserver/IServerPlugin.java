// Stand-in for the administration server's plug-in interface.
package com.galletro.chimera.adminserver;

/**
 * A plug-in the administration server loads and starts.
 */
public interface IServerPlugin
{
    /**
     * Starts the plug-in in the given server.
     * @return true if the plug-in started
     */
    public boolean init(ServerPluginInfo serverPluginInfo, IAdministrationServer server);
}
