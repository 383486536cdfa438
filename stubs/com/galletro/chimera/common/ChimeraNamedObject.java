// Stand-in for the host framework's named remote object: a working replacement that registers
// each object in its class's name table.
package com.galletro.chimera.common;

import java.rmi.RemoteException;

/**
 * A remote object registered under a name in the table its class answers.
 */
public abstract class ChimeraNamedObject extends ChimeraRemoteObject
{
    /** The registered name */
    private String m_name = null;

    public ChimeraNamedObject(String name) throws RemoteException
    {
        super();
        m_name = name;
        getNameContext().bind(name, this);
    }

    /**
     * The table in which objects of this class are registered.
     */
    protected abstract NameContext getNameContext();

    /**
     * The registered name.
     */
    public String name()
    {
        return m_name;
    }
}
