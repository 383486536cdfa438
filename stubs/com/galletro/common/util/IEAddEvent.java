// Stand-in for the host framework's interface of events that add a child to a node.
package com.galletro.common.util;

import java.rmi.RemoteException;

/**
 * An event telling that a child was added.
 */
public interface IEAddEvent
{
    /** The added child */
    public Object getChild() throws RemoteException;
}
