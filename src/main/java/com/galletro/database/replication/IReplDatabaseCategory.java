package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraRemoteObject;

import java.rmi.RemoteException;

/**
 * IReplDatabaseCategory defines the methods provided by the 
 * ReplDatabaseCategory component
 */
public interface IReplDatabaseCategory extends 
	IChimeraRemoteObject, IReplRemoteObject, IReplAdd
{
    /**
     * The category also creates children through IReplAdd. This getter may throw RemoteException.
     */
    public IReplDatabase getReplDatabase() throws RemoteException;
 

};
