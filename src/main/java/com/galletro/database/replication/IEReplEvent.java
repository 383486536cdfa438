package com.galletro.database.replication;

import com.galletro.common.networkevents.IEventObject;
import com.galletro.common.util.IEClientSpecificEvent;

import java.rmi.RemoteException;

/**
 * Defines required properties of a replication event object.
 */

public interface  IEReplEvent extends IEventObject, IEClientSpecificEvent {
	/**
	 * Callers must handle RemoteException, since events are reached through RMI skeletons.
	 */
	public Object getAffectedObject() throws RemoteException;
    }
