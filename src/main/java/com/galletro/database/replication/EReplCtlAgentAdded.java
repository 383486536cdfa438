package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 *  This class represents an event that occurs when a replication control
 *  agent is added.
 */
public class EReplCtlAgentAdded extends EReplAdded implements IEReplAdded
{
    /**
     *  Notification type string.
     */
    public static final String notificationType = "application.state.EReplCtlAgentAdded"; //$NON-NLS-1$


    /**
     *  Public constructor.
     */
    public EReplCtlAgentAdded(Object issuer,
			      Object affectedObject,
			      Object child,
			      Object client)
            throws RemoteException
    {
        super(issuer, affectedObject, child, client);
    }


    /**
     *  Get the current event name
     */
    public String getEventName()
    {
        // Static fields are not overridden, so this method is redefined here. Without it the
        // parent's notification type would be reported.
        return notificationType;
    }

}
