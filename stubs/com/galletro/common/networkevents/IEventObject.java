// Stand-in for the host framework's event interface (the operations of the event _Skel files).
package com.galletro.common.networkevents;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

/**
 * An event posted on an event broker.
 */
public interface IEventObject extends Remote
{
    /** The object that issued the event */
    public Object issuer() throws RemoteException;

    /** The event's class */
    public Class classDef() throws RemoteException;

    /** A readable description of the event */
    public String description() throws RemoteException;

    /** The event's type: its class name */
    public String eventTypeString() throws RemoteException;

    /** Whether the event goes ahead of others */
    public boolean expedite() throws RemoteException;

    /** A readable name of the issuer */
    public String issuerName() throws RemoteException;

    /** When the event was made */
    public Date timeIssued() throws RemoteException;
}
