/*
 * Represents a named control agent under a ReplServer, looked up in a static NameContext by a long
 * name built from the server's property file name, the control-agent group and the lowercased
 * display name. instantiate checks that table first and builds a new object only when the name is
 * absent; instantiateNew also registers the agent with the server's named properties. makeNewName
 * draws counter values until a generated name is unused, and delete removes the agent through the
 * named properties while holding the shared plug-in lock.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.ChimeraNamedObject;
import com.galletro.chimera.common.NameContext;
import com.galletro.common.log.ProLog;
import com.galletro.common.property.PropertyManager;

import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.util.Enumeration;

public class ReplControlAgent extends ChimeraNamedObject
        implements IReplControlAgent {

    String m_displayName = "";
    ReplServer m_replServer = null;
    ReplPlugIn m_replPlugIn = ReplPlugIn.get();

    public ReplControlAgent(ReplServer replServer, String displayName) throws RemoteException {
        // The superclass receives the long name, the same form that findControlAgent looks up.
        super(makeLongName(replServer, displayName));
        m_displayName = displayName;
        m_replServer = replServer;
    }

    //need these Remote methods
    public RemoteStub remoteStub() {
        return stub();
    }

    IReplControlAgent evThis() {
        return (IReplControlAgent) remoteStub();
    }

    //######################### All the Implementation of interfaces ##############

    //Implementation of IReplRemoteObject
    public IReplNamedProperties getReplNamedProperties() throws RemoteException {
        return m_replServer.getReplNamedProperties();
    }

    //Implementation of IReplRemoteObject
    public IReplPlugIn getReplPlugIn() throws RemoteException {
        return m_replPlugIn;
    }

    //Implementation of IChimeraHierarchy
    public Enumeration getChildren() throws RemoteException {
        return null;
    }

    //Implementation of IChimeraRemoteObject
    public String getMMCClientClass() throws RemoteException {
        return "com.galletro.vj.replication.ReplMMCCtlAgentClient";
    }

    //Implementation of IChimeraHierarchy
    public String getDisplayName() throws RemoteException {
        return getDisplayName(false);
    }

    public String getDisplayName(boolean longName) {
        if (longName) {
            return makeLongName(m_replServer, m_displayName);
        } else {
            return m_displayName;
        }
    }

    protected String groupName() {
        // Unlike the long name, the group name keeps the display name's case and has no file-name
        // prefix.
        return IReplPlugIn.CONTROL_AGENT_GROUP + "." + getDisplayName(false);
    }

    public static String makeNewName(ReplServer server) throws RemoteException {
        String candidate = null;
        int counter = 0;
        ReplNamedProperties replNamedProperties = (ReplNamedProperties) server.getReplNamedProperties();
        // Each pass reads getAgentControlCounter and appends it to the translated "Agent-" text;
        // the loop ends only when nameUsed finds no agent registered under the resulting long
        // name.
        do {
            counter = replNamedProperties.getAgentControlCounter();
            candidate = ReplPlugIn.replResources.getTranString("Agent-") + counter;
        } while (nameUsed(server, candidate));
        return candidate;
    }

    static boolean nameUsed(ReplServer server, String shortName) {
        return findControlAgent(makeLongName(server, shortName)) != null;
    }

    public static String makeLongName(ReplServer server, String controlAgentDisplayName) {
        // If the properties cannot be reached, the error is logged and the file name falls back to
        // "Unknown", so a name is still produced.
        String databasePathName = "Unknown";
        try {
            databasePathName = server.getReplNamedProperties().getPropertyFileName();
        } catch (RemoteException ex) {
            ProLog.logX(ex, "Fathom Replication: Cannot make control agent name.");
        }
        // Example: file name db1 and display name Agent-1 give "db1.Control-Agent.agent-1";
        // lowercasing makes lookups ignore the display name's case.
        return adjustName(databasePathName +
                "." +
                IReplPlugIn.CONTROL_AGENT_GROUP +
                "." +
                controlAgentDisplayName.toLowerCase());
    }

    private static String adjustName(String name) {
        return name.trim();
    }

    protected static NameContext nameTable = new NameContext();

    protected NameContext getNameContext() {
        return nameTable;
    }

    public static ReplControlAgent findControlAgent(String name) {
        try {
            // Any Throwable from the lookup or the cast is swallowed, so callers see null both for
            // a missing entry and for an error.
            return (ReplControlAgent) nameTable.get(adjustName(name));
        } catch (Throwable t) {
            //couldn't find it so return null
        }
        return null;
    }

    static ReplControlAgent instantiateNew(ReplServer server, String displayName, Object client)
            throws PropertyManager.PropertyException, RemoteException {
        ReplControlAgent replControlAgent = instantiate(server, displayName, client);
        // The named properties come from the server passed in, so the agent is added to that
        // server's properties.
        ReplNamedProperties replNamedProperties = (ReplNamedProperties) replControlAgent.getReplNamedProperties();
        replNamedProperties.addReplControlAgent(replControlAgent, client);
        return replControlAgent;
    }

    static ReplControlAgent instantiate(ReplServer server, String displayName, Object client) throws RemoteException {
        //found first to see if this agent has been instantiated
        String longName = makeLongName(server, displayName);
        ReplControlAgent replControlAgent = findControlAgent(longName);
        // Reusing an existing entry keeps one object per long name; in that case displayName and
        // client are not checked further.
        if (replControlAgent != null) {
            return replControlAgent;
        }
        replControlAgent = new ReplControlAgent(server, displayName);
        return replControlAgent;
    }

    public void delete(Object client) throws RemoteException {
        synchronized (m_replPlugIn) {
            try {
                delete(client, true);
            } catch (Exception ex) {
                // Failures are logged and rethrown as a RemoteException with the cause's message
                // appended.
                String msg = "Cannot delete " + getDisplayName(false) + " control agent object.";
                ProLog.logX(ex, "Fathom Replication: " + msg);
                throw new RemoteException(msg + ": " + ex.getMessage());
            }
        }
    }

    /**
     * writeItOut is passed through to removeReplControlAgent; the public delete always passes
     * true.
     */
    void delete(Object client, boolean writeItOut)
            throws PropertyManager.PropertyException, RemoteException {
        ReplNamedProperties replNamedProperties = (ReplNamedProperties) getReplNamedProperties();
        replNamedProperties.removeReplControlAgent(this, client, writeItOut);
    }
}
