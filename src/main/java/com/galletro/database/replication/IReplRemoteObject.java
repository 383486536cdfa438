/*
 * Lets replication remote objects reach the shared plug-in and their named properties.
 */
package com.galletro.database.replication;

import java.rmi.RemoteException;

public interface IReplRemoteObject {
    IReplPlugIn getReplPlugIn() throws RemoteException;
    IReplNamedProperties getReplNamedProperties() throws RemoteException;
}
