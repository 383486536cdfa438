/*
 * Represents a replication transition as a remote node tied to a shared ReplNamedProperties.
 * instantiateNew constructs it and registers it through addReplTransition, and delete removes it
 * again through removeReplTransition. It reports no children: getChildren returns null.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.ChimeraRemoteObject;
import com.galletro.common.log.ProLog;
import com.galletro.common.property.PropertyManager;

import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.util.Enumeration;

public class ReplTransition 
    extends ChimeraRemoteObject
    implements IReplTransition
{
    /**
     * Store this transition is registered in; the long display name and deletion both go through
     * it.
     */
    ReplNamedProperties m_replNamedProperties = null;

    /**
     * Plug-in singleton taken when the object is built; delete(Object) locks on it, the same lock
     * ReplServer uses.
     */
    ReplPlugIn m_replPlugIn = ReplPlugIn.get();


    public ReplTransition(ReplNamedProperties replNamedProperties)
        throws RemoteException
    {
        m_replNamedProperties = replNamedProperties;
    }

    public IReplPlugIn getReplPlugIn()
        throws RemoteException
    {
        return m_replPlugIn;
    }

    public IReplNamedProperties getReplNamedProperties()
    {
        return m_replNamedProperties;
    }

    public RemoteStub remoteStub()
    {
	return stub();
    }

    IReplTransition evThis()
    {
        return (IReplTransition)remoteStub();
    }

    /**
     * Returns null, not an empty enumeration, and the skeleton passes that null straight to the
     * caller.
     */
    public Enumeration getChildren()
        throws RemoteException
    {
        return null;
    }

    public String getMMCClientClass() 
        throws RemoteException
    {
        return "com.galletro.vj.replication.ReplMMCTransitionClient";
    }

    /** 
     * Return a readable representation of the title. 
     */
    public String getDisplayName() 
        throws RemoteException
    {
	return getDisplayName(false);
    }
    
    public String getDisplayName(boolean longName) 
        throws RemoteException
    {
	String s = "Transition";
	
	// With longName the property file name is prefixed; for example, "site.repl" gives
	// "site.repl:Transition".
	if (longName)
	{/* control-file-name:Transition */
	    s = getReplNamedProperties().getPropertyFileName() + ":" + s;
	}

	return s;
    }

    /**
     * Creates a transition object and adds it to the named properties.
     */
    public static ReplTransition instantiateNew(ReplNamedProperties namedProperties,
                                                String displayName,
                                                Object client)
        throws PropertyManager.PropertyException, RemoteException
    {
        // The object is built first and then registered; an exception from addReplTransition
        // propagates and the new transition is not returned.
        ReplTransition replTransition = instantiate(namedProperties, 
                                                    displayName, 
                                                    client);

        namedProperties.addReplTransition(replTransition, client);

        return replTransition;
    }

    /**
     * Creates/allocates memory for a transition object.
     */
    static ReplTransition instantiate(ReplNamedProperties namedProperties,
                                       String displayName,
                                       Object client)
        throws RemoteException
    {
        return new ReplTransition(namedProperties);
    }

    /**
     * This means get rid of this transition and forget about it
     */
    public void delete(Object client)
        throws RemoteException
    {
        // Holds the plug-in lock during removal, always asks for the change to be written out, and
        // rethrows any failure as a RemoteException carrying the cause's message.
        synchronized (m_replPlugIn)
	{
            try
            {
                delete(client, true);
            }
            catch (Exception ex)
            {
                String msg = "Cannot delete transition object.";
                
                ProLog.logX(ex, "Fathom Replication: " + msg);
                
                throw new RemoteException(msg + ": " + ex.getMessage());
            }
        }
    }
    
    /** 
     * Removes this transition from the named properties.
     */
    void delete(Object client, boolean writeItOut) 
        throws PropertyManager.PropertyException, RemoteException 
    {
        // Takes no lock and wraps no exception; writeItOut goes unchanged to removeReplTransition.
        ReplNamedProperties replNamedProperties = 
            (ReplNamedProperties)getReplNamedProperties();

        replNamedProperties.removeReplTransition(this, client, writeItOut);
    }
}
