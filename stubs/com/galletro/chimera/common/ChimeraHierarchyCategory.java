// Stand-in for the host framework's category node: a working tree node that groups children
// under a name.
package com.galletro.chimera.common;

import com.galletro.chimera.util.SerializableEnumeration;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A named tree node holding a list of children.
 */
public abstract class ChimeraHierarchyCategory extends ChimeraHierarchyObject
{
    /** The name shown for the node */
    private String m_name = null;

    /** The child nodes */
    private Vector m_children = null;

    public ChimeraHierarchyCategory(String name, Vector children) throws RemoteException
    {
        super();
        m_name = name;
        m_children = children;
    }

    public String getDisplayName()
    {
        return m_name;
    }

    public Enumeration getChildren() throws RemoteException
    {
        return new SerializableEnumeration(m_children);
    }
}
