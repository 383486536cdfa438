package com.galletro.database.replication;

import java.rmi.RemoteException;

public class EReplTransitionDeleted extends EReplChildDeleted implements IEReplDeleted
    {
	/**
	 * The name of this event
	 */
	public static final String notificationType = "application.state.EReplTransitionDeleted";

	/**
	 * Event constructor.
	 *
	 * @param    Object issuer - the generating component
	 * @param    Object affectedObject - component affected by event
	 * @param    Object client
	 */
	public EReplTransitionDeleted(Object issuer, 
				    Object affectedObject, 
				    Object client)
				    throws RemoteException
	{
	    // Unlike the added event, no child argument is taken. Only issuer, affected object and
	    // client reach EReplChildDeleted.
	    super(issuer, affectedObject, client);
	}
	
	
	/**
	 * Returns the event name.
	 *
	 * @return   String - the event name
	 */
	public String getEventName()
	{
		// Returns a constant name, the same for every instance.
		return notificationType;
	}
	
	
    }
