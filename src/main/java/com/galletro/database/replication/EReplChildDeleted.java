/*
 * Abstract deletion event passing issuer, affected object and client to EReplDeleted, without a
 * child argument, and reporting its notificationType constant as the event name.
 */
package com.galletro.database.replication;

import java.rmi.RemoteException;

public abstract class EReplChildDeleted extends EReplDeleted implements IEReplDeleted
{
    public EReplChildDeleted(Object issuer, Object affectedObject, Object client) throws RemoteException
    {
        super(issuer, affectedObject, client);
    }

    public String getEventName()
    {
        return notificationType;
    }

    public static final String notificationType = "application.state.EReplChildDeleted";
}
