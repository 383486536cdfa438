/*
 * Declares remote queries on a component for its property manager, its property file name, three
 * has-checks, a numReplControlAgents count and a RemoteStub. Every call can fail with
 * RemoteException.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraRemoteObject;
import com.galletro.common.property.IPropertyManagerRemote;

import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;

public interface IReplNamedProperties extends IChimeraRemoteObject {
	public IPropertyManagerRemote getPropertyManager() throws RemoteException;
	public String getPropertyFileName() throws RemoteException;
	public boolean hasReplServer() throws RemoteException;
	public boolean hasReplAgent() throws RemoteException;
	public boolean hasReplTransition() throws RemoteException;
	public int numReplControlAgents() throws RemoteException;
	public RemoteStub remoteStub() throws RemoteException;
}
