/*
 * Represents the agent as a remote object tied to one ReplNamedProperties and to the shared
 * ReplPlugIn singleton. instantiateNew builds the object and registers it with those properties
 * through addReplAgent. delete holds the plug-in's lock while it asks the properties to remove the
 * agent and write the change out. Display names come from a fixed "Agent" label, optionally
 * prefixed by the property file name.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.ChimeraRemoteObject;
import com.galletro.common.log.ProLog;
import com.galletro.common.property.PropertyManager;

import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.util.Enumeration;

public class ReplAgent extends ChimeraRemoteObject
        implements IReplAgent {
    
    ReplNamedProperties m_replNamedProperties = null;
    /**
     * Taken from ReplPlugIn.get() when the object is built; the same object serves as the lock for
     * delete.
     */
    ReplPlugIn m_replPlugIn = ReplPlugIn.get();

    public ReplAgent(ReplNamedProperties replNamedProperties) throws RemoteException {
        super();
        m_replNamedProperties = replNamedProperties;
    }

    //############################################################################
    //implementation of IReplRemoteObject
    public IReplPlugIn getReplPlugIn() throws RemoteException {
        return m_replPlugIn;
    }

    public IReplNamedProperties getReplNamedProperties() {
        return m_replNamedProperties;
    }

    //############################################################################

    public RemoteStub remoteStub() {
        return stub();
    }

    /**
     * Casts the RMI stub to IReplAgent, giving a remote reference rather than this local object.
     */
    IReplAgent evThis() {
        return (IReplAgent) remoteStub();
    }

    //implementation of IChimeraHierarchy
    public Enumeration getChildren() throws RemoteException {
        // An agent reports no children, and returns null rather than an empty enumeration.
        return null;
    }

    //implementation of IChimeraRemoteObject
    public String getMMCClientClass() throws RemoteException {
        return "com.galletro.vj.replication.ReplMMCAgentClient";
    }

    public String getDisplayName() throws RemoteException {
        return getDisplayName(false);
    }

    public String getDisplayName(boolean longName) throws RemoteException {
        String name = "Agent";
        if (longName) {
            // For example, a property file name of db1 gives "db1:Agent".
            name = getReplNamedProperties().getPropertyFileName() + ":" + name;
        }
        return name;
    }

    public static ReplAgent instantiateNew(ReplNamedProperties namedProperties, String displayName, Object client)
            throws PropertyManager.PropertyException, RemoteException {
        ReplAgent replAgent = instantiate(namedProperties, displayName, client);
        namedProperties.addReplAgent(replAgent, client);
        return replAgent;
    }

    /**
     * displayName and client are ignored; the new agent records only the named properties.
     */
    static ReplAgent instantiate(ReplNamedProperties namedProperties, String displayName, Object client) throws RemoteException {
        return new ReplAgent(namedProperties);
    }

    public void delete(Object client) throws RemoteException {
        // Locking the shared plug-in serializes this deletion with other code that locks the same
        // object; any failure is logged and rethrown as a RemoteException carrying the cause's
        // message.
        synchronized (m_replPlugIn) {
            try {
                delete(client, true);
            } catch (Exception ex) {
                String msg = "Cannot delete agent object.";
                ProLog.logX(ex, "Fathom Replication: " + msg);
                throw new RemoteException(msg + ": " + ex.getMessage());
            }
        }
    }

    void delete(Object client, boolean writeItOut)
            throws PropertyManager.PropertyException, RemoteException {
        ReplNamedProperties replNamedProperties = (ReplNamedProperties) getReplNamedProperties();
        replNamedProperties.removeReplAgent(this, client, writeItOut);
    }
}
