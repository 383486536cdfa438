package com.galletro.database.replication;

import java.rmi.RemoteException;

public class EReplTransitionAdded extends EReplChildAdded
	implements IEReplAdded
    {
	
	/**
	 * The name of this event
	 */
	public static final String notificationType = "application.state.EReplTransitionAdded";
	
	
	
	/**
	 * Event constructor.
	 *
	 * @param    Object issuer - the generating component
	 * @param    Object affectedObject - component affected by event
	 * @param    Object child 
	 * @param    Object client
	 */
	public EReplTransitionAdded(Object issuer, 
				    Object affectedObject, 
		              	    Object child, 
				    Object client)
				    throws RemoteException
	{
	    // All four arguments are handed to EReplChildAdded. This class adds only the event name.
	    super(issuer, affectedObject, child, client);
	}
	
	
	/**
	 * Returns the event name.
	 *
	 * @return   String - the event name
	 */
	public String getEventName()
	{
		// Returns the same constant for every instance, whatever issuer, child or client was
		// passed in.
		return notificationType;
	}
	
	
    }
