package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 * Event for an added category. Its child is the category itself.
 */
public class EReplCategoryAdded extends EReplAdded implements IEReplAdded
{
    public EReplCategoryAdded(Object issuer, Object affectedObject, Object child, Object client) throws RemoteException
    {
        super(issuer, affectedObject, child, client);
    }

    public String getEventName()
    {
        return notificationType;
    }

    /**
     * The fixed name every instance reports from getEventName.
     */
    public static final String notificationType = "application.state.EReplCategoryAdded";
}
