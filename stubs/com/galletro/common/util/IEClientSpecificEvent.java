// Stand-in for the host framework's interface of events meant for one client.
package com.galletro.common.util;

import java.rmi.RemoteException;

/**
 * An event meant for the client it names.
 */
public interface IEClientSpecificEvent
{
    /** The object that identifies the client */
    public Object guiID() throws RemoteException;
}
