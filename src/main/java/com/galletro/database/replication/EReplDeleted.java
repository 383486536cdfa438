package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 *  This class represents an event that occurs when an object ceases to
 *  exist in the replication model
 */
public abstract class EReplDeleted extends EReplEvent
        implements IEReplDeleted
{


    /**
     * Subclasses declare their own field of this name. Since static fields are not virtual, each
     * one must also override getEventName to report it.
     */
    public static final String notificationType = "application.state.EReplDeleted"; //$NON-NLS-1$


    /**
     *  Public constructor.
     *  @param issuer           event issuer.
     *  @param affectedObject   affected object.
     *  @param client           client.
     *  @exception RemoteException failure
     */
    public EReplDeleted(Object issuer,
			Object affectedObject,
			Object client)
	throws RemoteException
    {
	super(issuer, affectedObject, client);
    }


    /**
     *  Get the current event name
     */
    public String getEventName()
    {
        return notificationType;
    }

}
