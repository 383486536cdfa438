// Stand-in for the host framework's tree node interface, which the management console browses
// over Java RMI.
package com.galletro.chimera.common;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Enumeration;

/**
 * A node of the tree that the management console shows.
 */
public interface IChimeraHierarchy extends Remote
{
    /**
     * The child nodes, or null for a leaf.
     */
    public Enumeration getChildren() throws RemoteException;

    /**
     * The name the console shows for this node.
     */
    public String getDisplayName() throws RemoteException;

    /**
     * The console class that presents this node.
     */
    public String getMMCClientClass() throws RemoteException;
}
