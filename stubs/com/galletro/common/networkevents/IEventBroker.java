// Stand-in for the host framework's event broker interface.
package com.galletro.common.networkevents;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Takes events and hands them to those interested.
 */
public interface IEventBroker extends Remote
{
    public void postEvent(IEventObject event) throws RemoteException;
}
