package com.galletro.database.replication;

import com.galletro.common.property.PropertyManager;
import com.galletro.juniper.admin.IJADatabase;
import com.galletro.juniper.admin.IJAReplRemoteObject;
import com.galletro.juniper.admin.IReplDatabaseHandle;

import java.rmi.RemoteException;

/**
 * IReplDatabase defines methods provided by the ReplDatabase component
 */
public interface IReplDatabase extends 
	IReplDatabaseHandle, IJAReplRemoteObject, IReplRemoteObject
{
  /**
   * get the database's instance of the Replication component
   */
  public IReplDatabase getReplDatabase()throws RemoteException;

  /**
   * get the database's instance of the Juniper Admin component
   */
  public IJADatabase getDatabase()throws RemoteException;

  /**
   * Update the children of an object
   * 
   * @param name The name of the child to be updated
   * @param value The value of the child
   * @param isFinal Set if the value is final
   */
  public void updateChildren(String name, Object value, boolean isFinal)
	throws RemoteException, PropertyManager.PropertyException;

};
