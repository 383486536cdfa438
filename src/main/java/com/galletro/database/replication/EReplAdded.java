package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 *  This class represents an event that occurs when an object comes to
 *  exist in the replication model
 */
public abstract class EReplAdded extends EReplEvent
        implements IEReplAdded
{


    /**
     * Subclasses declare their own field of this name. Since static fields are not virtual, each
     * one must also override getEventName to report it.
     */
    public static final String notificationType = "application.state.EReplAdded"; //$NON-NLS-1$

    /**
     *  The added child.
     */
    Object m_child = null;


    /**
     *  Public constructor.
     *  @param issuer           event issuer.
     *  @param affectedObject   affected object.
     *  @param child            added child.
     *  @param client           client.
     *  @exception RemoteException failure
     */
    public EReplAdded(Object issuer,
		      Object affectedObject,
		      Object child,
		      Object client)
	throws RemoteException
    {
	super(issuer, affectedObject, client);
	m_child = child;
    }


    /**
     *  Get the added child
     */
    public Object getChild() throws RemoteException
    {
        return m_child;
    }


    /**
     *  Get the current event name
     */
    public String getEventName()
    {
        return notificationType;
    }

}
