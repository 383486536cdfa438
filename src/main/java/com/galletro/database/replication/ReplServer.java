/*
 * Represents one replication server as a remote node in a management hierarchy, backed by a shared
 * ReplNamedProperties that records its control agents. Clients build a server through
 * instantiateNew, which constructs the object and then registers it with the named properties;
 * deletion reverses that through removeReplServer. Its only child is a single category node
 * wrapping the control agents that the named properties list for this server. The methods that
 * name, create or delete children lock on the ReplPlugIn singleton, so those steps cannot
 * interleave with one another.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.ChimeraRemoteObject;
import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.chimera.util.SerializableEnumeration;
import com.galletro.common.log.ProLog;
import com.galletro.common.property.PropertyManager;
import com.galletro.international.resources.ProgressResources;

import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.util.Enumeration;
import java.util.Vector;

public class ReplServer 
    extends ChimeraRemoteObject
    implements IReplServer
{
    /**
     * Plug-in singleton taken when the object is built; it supplies the log and event broker and
     * is also the lock for the naming, creation and deletion calls below.
     */
    ReplPlugIn m_replPlugIn = ReplPlugIn.get();

    /**
     * Store this server is registered in; getChildren, the long display name and deletion all go
     * through it.
     */
    ReplNamedProperties m_replNamedProperties = null;

    /**
     * hasChildren treats a null vector and an empty one alike, as no children.
     */
    Vector m_controlAgents = null;

    public ReplServer(ReplNamedProperties replNamedProperties)
        throws RemoteException
    {
        m_replNamedProperties = replNamedProperties;
    }
    
    /**
     * Message bundle loaded once when the class initializes; resources() returns this shared
     * instance.
     */
    static ProgressResources resources = 
        (ProgressResources)ProgressResources.getBundle
	("com.galletro.international.messages.JAGenericBundle");

    static ProgressResources resources()
    {
	return resources;
    }

    public IReplNamedProperties getReplNamedProperties()
        throws RemoteException
    {
        return m_replNamedProperties;
    }

    public IReplPlugIn getReplPlugIn()
        throws RemoteException
    {
        return m_replPlugIn;
    }

    public RemoteStub remoteStub()
    {
	return stub();
    }

    /**
     * Casts the stub from remoteStub() to IReplServer; a stub that does not implement that
     * interface makes the cast throw ClassCastException.
     */
    IReplServer evThis()
    {
        return (IReplServer)remoteStub();
    }

    /**
     * Looks only at m_controlAgents, while getChildren asks the named properties, so the two
     * answers come from different sources.
     */
    public boolean hasChildren()
    {
        boolean retVal = false;

	if ((m_controlAgents != null) &&
            (m_controlAgents.size() > 0))
        {
            retVal = true;
        }

        return retVal;
    }

    /**
     * Builds one category node holding every control agent the named properties list for this
     * server, or returns null when that list is empty; the list itself must not be null, since
     * size() is called on it.
     */
    protected ReplControlAgentCategory getControlAgentCategory()
        throws PropertyManager.PropertyException, RemoteException
    {
        ReplControlAgentCategory controlAgentCategory = null;

        ReplNamedProperties replNamedProperties = 
            (ReplNamedProperties)getReplNamedProperties();

        // Get list of control agents.
        Vector controlAgentChildren = 
            replNamedProperties.getReplControlAgentCategoryChildren(this);

        if (controlAgentChildren.size() > 0)
        {
            // The node's label is the translated "ControlAgents" string from the plug-in's shared
            // resources.
            String mmcNodeName = ReplPlugIn.
                mmcResources.getTranString("ControlAgents");

            controlAgentCategory = 
                new ReplControlAgentCategory(this, 
                                        mmcNodeName,
                                        controlAgentChildren);
        }

        return controlAgentCategory;
    }
    
    /**
     * Returns a one-element enumeration holding the control-agent category, or null both when
     * there are no control agents and when the lookup fails; failures are logged instead of being
     * thrown to the remote caller.
     */
    public Enumeration getChildren()
        throws RemoteException
    {
        SerializableEnumeration controlAgentChildrenEnum = null;

        try
        {
            ReplControlAgentCategory controlAgentCategory = 
                getControlAgentCategory();

            if (controlAgentCategory != null)
            {
                Vector v = new Vector();
                
                v.addElement(controlAgentCategory);
                
                controlAgentChildrenEnum = new SerializableEnumeration(v);
            }
        }
        catch (PropertyManager.PropertyException ex)
        {
            m_replPlugIn.getLog().logErr(ex.getMessage());
        }
        catch (RemoteException ex)
        {
            m_replPlugIn.getLog().logErr(ex.getMessage());
        }
        return controlAgentChildrenEnum;
    }
    
    /**
     * Returns a fixed class name as a plain string, so renaming that client class means editing
     * this literal.
     */
    public String getMMCClientClass() 
        throws RemoteException
    {
        return "com.galletro.vj.replication.ReplMMCServerClient";
    }

    /** 
     * Return a readable representation of the title.  For now, this is
     * just 'Server'.
     */
    public String getDisplayName() 
        throws RemoteException
    {
	return getDisplayName(false);
    }
    
    /** 
     * Return a readable representation of the title.  For now, this is
     * just 'Server'.
     * @param longName TRUE, return control-file-name:Server; 
     *                 FALSE, return Server.
     */
    public String getDisplayName(boolean longName) 
        throws RemoteException
    {
	String s = "Server";
	
	// With longName the property file name is prefixed; for example, a file name of "site.repl"
	// yields "site.repl:Server".
	if (longName)
	{ 
	    /* filename:Server */
	    s = getReplNamedProperties().getPropertyFileName() 
		+ 
            ":" + 
                s;
	}

	return s;
    }

    /** 
     * This generates a new name for a control agent.
     */
    public String makeNewChildName()
        throws RemoteException
    {
        String s;

        // Generating the name under the plug-in lock keeps childNameUsed and createChild, which
        // take the same lock, from running at the same time.
        synchronized (m_replPlugIn)
        {
            s = ReplControlAgent.makeNewName(this);
        }
        
        return s;
    }

    /** 
     * This will return true if the control agent name is currently used.
     * @param childName the name of the control agent.
     */
    public boolean childNameUsed(String childName)
        throws RemoteException
    {
        boolean nameUsed = false;
        
        synchronized (m_replPlugIn)
        {
            nameUsed = ReplControlAgent.nameUsed(this, childName);
        }

        return nameUsed;
    }

    /**
     * Creates a new control agent child of this server and posts an
     * EReplCtlAgentAdded event.
     */
    public IChimeraHierarchy createChild(String controlAgentName,
                                         Object controlAgentNamedProperties,
                                         Object client)
        throws RemoteException
    {
        ReplControlAgent replControlAgent = null;
        
        // Creation and the EReplCtlAgentAdded post both run inside one plug-in lock, so no other
        // naming, creation or deletion call can run between them.
        synchronized (m_replPlugIn)
        {
            ReplNamedProperties replNamedProperties = 
                (ReplNamedProperties)getReplNamedProperties();
            
            try
            {
                replControlAgent = 
                    ReplControlAgent.instantiateNew(this, 
                                                    controlAgentName,
                                                    client);

                // The event carries the named properties' remote reference, this server, the new
                // agent and the requesting client.
                m_replPlugIn.getEventBroker().
                    postEvent(new EReplCtlAgentAdded(replNamedProperties.evThis(),
                                                     this,
                                                     replControlAgent,
                                                     client));
            }
            catch (Exception ex)
            {
                // Any failure, including a failed event post, is logged and rethrown as a
                // RemoteException whose text joins this message with the cause's message, e.g.
                // "Error creating ca1 control agent object.: " followed by the cause.
                String msg = "Error creating " + controlAgentName + 
                    " control agent object.";
                
                ProLog.logX(ex, "Fathom Replication: " + msg);
                
                throw new RemoteException(msg + ": " + ex.getMessage());
            }
        }
    
        return replControlAgent;
    }

    /**
     * Creates a new server and adds it to the named properties.
     */
    public static ReplServer instantiateNew(ReplNamedProperties replNamedProperties,
                                            String displayName,
                                            Object client)
        throws PropertyManager.PropertyException, RemoteException
    {
        // Construction comes first and registration second; if addReplServer throws, the exception
        // propagates and the new server is not returned.
        ReplServer server = instantiate(replNamedProperties, displayName, client);

        replNamedProperties.addReplServer(server, client);

        return server;
    }
    
    /**
     * Creates/allocates memory for a new server.
     */
    static ReplServer instantiate(ReplNamedProperties replNamedProperties, 
                                   String displayName, 
                                   Object client)
        throws RemoteException
    {
        // Builds the object without registering it; instantiateNew adds the registration step.
        return new ReplServer(replNamedProperties);
    }

    /**
     * This means get rid of this server and forget about it
     */
    public void delete(Object client)
        throws RemoteException
    {
        // Public remote entry for deletion: it takes the plug-in lock, always asks for the change
        // to be written out, and turns any failure into a RemoteException carrying the cause's
        // message.
        synchronized (m_replPlugIn)
	{
            try
            {
                delete(client, true);
            }
            catch (Exception ex)
            {
                String msg = "Cannot delete server object.";
                
                ProLog.logX(ex, "Fathom Replication: " + msg);
                
                throw new RemoteException(msg + ": " + ex.getMessage());
            }
        }
    }
    
    /** 
     * Removes this server from the named properties.
     */
    void delete(Object client, boolean writeItOut) 
        throws PropertyManager.PropertyException, RemoteException 
    {
        // Unlike delete(Object), this takes no lock and wraps no exception; writeItOut is passed
        // unchanged to removeReplServer.
        ReplNamedProperties replNamedProperties = 
            (ReplNamedProperties)getReplNamedProperties();

        replNamedProperties.removeReplServer(this, client, writeItOut);
    }
}
