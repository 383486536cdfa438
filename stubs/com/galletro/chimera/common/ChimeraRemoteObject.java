// Stand-in for the host framework's remote-object base class: a working replacement that exports
// each object with Java RMI.
package com.galletro.chimera.common;

import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.rmi.server.UnicastRemoteObject;

/**
 * Base of every remote object. The constructor exports the object on an anonymous port.
 * JDK 17 answers with the class's static <Class>_Stub when one exists, else with a proxy.
 */
public class ChimeraRemoteObject implements IChimeraRemoteObject
{
    /** What the export answered: the stub or proxy that stands for this object */
    private java.rmi.Remote m_stub = null;

    public ChimeraRemoteObject() throws RemoteException
    {
        m_stub = UnicastRemoteObject.exportObject(this, 0);
    }

    /**
     * The object's static RMI stub. Throws ClassCastException for a class without a _Stub,
     * whose export gave a proxy.
     */
    protected RemoteStub stub()
    {
        return (RemoteStub)m_stub;
    }
}
