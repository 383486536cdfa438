/*
 * Deletion event that hands issuer, affected object and client to EReplDeleted and reports its
 * fixed notificationType string as the event name.
 */
package com.galletro.database.replication;

import java.rmi.RemoteException;

public class EReplCategoryDeleted extends EReplDeleted implements IEReplDeleted
{
    public EReplCategoryDeleted(Object issuer, Object affectedObject, Object client) throws RemoteException
    {
        super(issuer, affectedObject, client);
    }

    public String getEventName()
    {
        return notificationType;
    }

    public static final String notificationType = "application.state.EReplCategoryDeleted";
}
