package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 * IReplDelete is a replication interface used to delete an object from the replication hierarchy.
 */

public interface IReplDelete
{
	/**
	 * The name is typed Object, so any key type compiles.
	 */
	public void delete(Object name) throws RemoteException;
}
