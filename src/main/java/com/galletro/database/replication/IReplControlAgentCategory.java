package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraRemoteObject;

import java.rmi.RemoteException;

/**
 * IReplControlAgentCategory defines the Methods provided by the ReplControlAgentCategory component
 */
public interface IReplControlAgentCategory extends 
	IChimeraRemoteObject, IReplRemoteObject
{
    	/**
    	 * Each call crosses RMI and can fail with RemoteException.
    	 */
    	public IReplServer getReplServer() throws RemoteException;
}
