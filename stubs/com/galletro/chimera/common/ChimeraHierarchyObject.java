// Stand-in for the host framework's base of remote tree nodes.
package com.galletro.chimera.common;

import java.rmi.RemoteException;

/**
 * A remote object that is a node of the console's tree.
 */
public abstract class ChimeraHierarchyObject extends ChimeraRemoteObject
                                             implements IChimeraHierarchy
{
    public ChimeraHierarchyObject() throws RemoteException
    {
        super();
    }
}
