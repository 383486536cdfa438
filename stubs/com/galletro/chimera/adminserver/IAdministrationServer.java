// Stand-in for the administration server's interface, as the plug-in calls it.
package com.galletro.chimera.adminserver;

import com.galletro.common.networkevents.IEventBroker;
import com.galletro.common.networkevents.IEventStream;

import java.rmi.RemoteException;

/**
 * The administration server that loads the plug-ins.
 */
public interface IAdministrationServer
{
    /**
     * The name of the operating system the server runs on.
     */
    public String getOS() throws RemoteException;

    /**
     * The server's event broker.
     */
    public IEventBroker getEventBroker() throws RemoteException;

    /**
     * The stream on which the server's events reach the plug-ins.
     */
    public IEventStream getEventStream() throws RemoteException;
}
