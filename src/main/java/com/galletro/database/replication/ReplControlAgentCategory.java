/*
 * Groups a server's control agents as a hierarchy category. It delegates named-properties lookups
 * to the server it was built with, and recomputes its children from those properties on each
 * getChildren call.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.ChimeraHierarchyCategory;
import com.galletro.chimera.util.SerializableEnumeration;
import com.galletro.common.log.ProLog;
import com.galletro.common.property.PropertyManager;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

class ReplControlAgentCategory extends ChimeraHierarchyCategory
        implements IReplControlAgentCategory {

    IReplServer m_replServer = null;

    public ReplControlAgentCategory(IReplServer replServer,
            String name, Vector children) throws RemoteException {

        super(name, children);
        m_replServer = replServer;
    }

    public String getMMCClientClass() {
        return "com.galletro.vj.replication.ReplMMCCtlAgentCategoryClient";
    }

    public IReplServer getReplServer() {
        return m_replServer;
    }

    public IReplPlugIn getReplPlugIn() {
        // Returns the shared ReplPlugIn singleton on each call instead of keeping its own
        // reference.
        return ReplPlugIn.get();
    }

    public IReplNamedProperties getReplNamedProperties() throws RemoteException {
        return m_replServer.getReplNamedProperties();
    }

    //implementation for IChimeraHierarchy
    public Enumeration getChildren() throws RemoteException {
        // If the properties throw a PropertyException, the error is logged and children stays
        // null, and that null is still wrapped in a SerializableEnumeration.
        Vector children = null;
        try {
            ReplNamedProperties replNamedProperties = (ReplNamedProperties) getReplNamedProperties();
            children = replNamedProperties.getReplControlAgentCategoryChildren();
        } catch (PropertyManager.PropertyException ex) {
            ProLog.logX(ex, "Fathom Replication: Cannot retrieve control agent category children.");
        }
        return new SerializableEnumeration(children);
    }
}
