/*
 * Abstract event that passes issuer, affected object, child and client to EReplAdded and names
 * itself with its notificationType constant unless a subclass overrides getEventName.
 */
package com.galletro.database.replication;

import java.rmi.RemoteException;

public abstract class EReplChildAdded extends EReplAdded implements IEReplAdded
{
    public EReplChildAdded(Object issuer, Object affectedObject, Object child, Object client) throws RemoteException
    {
        super(issuer, affectedObject, child, client);
    }

    public String getEventName()
    {
        return notificationType;
    }

    public static final String notificationType = "application.state.EReplChildAdded";
}
