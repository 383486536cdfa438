/*
 * Keeps one wrapper per absolute replication property-file path, registered in a static name
 * table, and builds the Server, Agent and Transition category objects from the properties it
 * loads. getReplProperties loads the ReplProperties lazily, starts its file monitor and registers
 * a listener for property-file change events on the plug-in's event stream. When a change arrives
 * for the same path, the listener drops the loaded properties, reloads them, refreshes the owning
 * database's children and restarts the monitor. The add and remove methods edit whole property
 * groups, write the file back and post events so other parts can react.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.ChimeraNamedObject;
import com.galletro.chimera.common.NameContext;
import com.galletro.common.log.ProLog;
import com.galletro.common.networkevents.EventBroker;
import com.galletro.common.networkevents.EventListener;
import com.galletro.common.networkevents.IEventInterestObject;
import com.galletro.common.networkevents.IEventObject;
import com.galletro.common.property.ERenegadePropertyFileChange;
import com.galletro.common.property.IPropertyManagerRemote;
import com.galletro.common.property.PropertyManager.NoSuchGroupException;
import com.galletro.common.property.PropertyManager.Property;
import com.galletro.common.property.PropertyManager.PropertyCollection;
import com.galletro.common.property.PropertyManager.PropertyException;

import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.util.Vector;

/**
 * findNamedProperties looks instances up by the same adjusted path that the constructor passes to
 * the base class as the name.
 */
public class ReplNamedProperties
	extends ChimeraNamedObject
	implements IReplNamedProperties
{

	//   the name of the physical location of the property file
    String m_propertyFileName = "";

	/**
	 *  Private constructor; instances are obtained through instantiate,
	 *  which reuses an existing instance registered for the same
	 *  property file name.
	 */
    private ReplNamedProperties(String propertyFileName)
        throws RemoteException
    {
		// The name is trimmed and made absolute before the base class stores it, so lookups in
		// findNamedProperties, which adjust names the same way, match the stored name.
		super(adjustName(propertyFileName));
		/* set normalized and adjusted name */
		m_propertyFileName = name();
    }

	/* we don't care synchronized */
	int m_agentControlCounter = 0;
	/**
	 * Returns the current value and then increments it, so the first call yields 0, the next 1,
	 * and so on.
	 */
	public int getAgentControlCounter() {return m_agentControlCounter++;}

	/**
	 *  remoteStub
	 *  @return RemoteStub
	 */
    public RemoteStub remoteStub() {return stub();}
	/**
	 * Events posted by the remove methods carry this remote stub as their source rather than the
	 * object itself.
	 */
	IReplNamedProperties evThis() {return (IReplNamedProperties)remoteStub();}

	/**
	 *  getPropertyFileName
	 *  @return String - property file name
	 */
	public String getPropertyFileName() {return m_propertyFileName;}

	/**
	 * Plug-in singleton that supplies the event broker, event stream and log used throughout this
	 * class.
	 */
	ReplPlugIn m_replPlugIn = ReplPlugIn.get();
	/**
	 * Null means not yet loaded, dropped by refreshRead, or failed to load; getReplProperties then
	 * tries again.
	 */
	ReplProperties m_replProperties = null;
	/**
	 * Set only by instantiate when it creates a new instance; its enablement decides whether a
	 * missing property file is created.
	 */
	ReplDatabase m_replDatabase = null;

    /**
     * Stops the monitors and withdraws the change listener, then forgets both so the next
     * getReplProperties reloads and registers again. Errors during teardown are only logged, so
     * both fields are still cleared.
     */
    public void refreshRead()
    {
        try {
            if (m_replProperties != null)
                m_replProperties.stopMonitors();
            if (m_propChangeInterestObj != null)
                m_propChangeInterestObj.revokeInterest();
        } catch (Exception e) {
            ProLog.logd("Replication",e.getMessage());
        }

        m_replProperties = null;
        m_propChangeInterestObj = null;
    }

    /**
     *  createNewReplProperties
     *  @return the new ReplProperties, or null on failure
     */
    public ReplProperties createNewReplProperties()
        throws PropertyException
    {
        try
        {
            EventBroker  eb = (EventBroker)m_replPlugIn.getEventBroker();
            // A missing file is created only when an owning database exists and reports itself
            // enabled; without a database the flag is false.
            boolean createIfNotExists = m_replDatabase != null ? m_replDatabase.getDatabaseEnablement() : false;

            m_replProperties = new ReplProperties(getPropertyFileName(),eb,createIfNotExists);
            // Registers the listener at most once per load: a non-null m_propChangeInterestObj
            // blocks a second registration, and refreshRead clears it so the next creation
            // registers afresh.
            if (eb != null && m_replProperties != null && m_propChangeInterestObj == null) {
                m_propChangeListener = new PropChangeListener(this);
                // listen for property file changes on the plug-in's event stream
                m_propChangeInterestObj =
                    eb.expressInterest(ERenegadePropertyFileChange.class,
                                       m_propChangeListener,
                                       ReplPlugIn.get().getEventStream());
            }
        }
        catch(Throwable t)
        {
            // Any failure, including one from the constructor, is logged and turned into a null
            // result instead of an exception.
            m_replProperties = null;
            ProLog.logd("Replication",3,t.getMessage());
        }
        
        return m_replProperties;
    }

    /**
     *  getReplProperties
     *  @return com.galletro.database.replication.ReplProperties
     */
    public ReplProperties getReplProperties()
    	throws PropertyException
	{
		try
		{
			// Loads only on first use or after refreshRead; later calls return the cached instance
			// without reading the file.
			if (m_replProperties == null) {
                m_replProperties = createNewReplProperties();
                if (m_replProperties != null)
                    // we will start the monitor only after we know m_replProperties
                    // is a valid object!
                    m_replProperties.startPropertyFileMonitor();
            }
		} 
		catch(Throwable t) {
			// Leaving the field null makes the next call try to load again.
			m_replProperties = null;
            ProLog.logd("Replication",3,t.getMessage());
        }
		return m_replProperties;
    }    

    /**
     *  getLoadedReplProperties
     *  @return the ReplProperties that the add and remove methods change
     *  @throws PropertyException when the property file cannot be loaded
     */
    ReplProperties getLoadedReplProperties()
        throws PropertyException
    {
        // Turns the null result of getReplProperties into a PropertyException, so the add and
        // remove methods never work on missing properties.
        ReplProperties replProperties = getReplProperties();
        if (replProperties == null)
            throw new PropertyException("Cannot load property file: " + getPropertyFileName());
        return replProperties;
    }

	/**
	 * Exposes the loaded properties through the remote property-manager interface; null is
	 * returned when they could not be loaded.
	 */
	public IPropertyManagerRemote getPropertyManager() throws RemoteException
	{
		IPropertyManagerRemote    propertyManager = null;
		
		try
		{
			propertyManager = getReplProperties();
		}
		catch(PropertyException ex)
		{
			m_replPlugIn.getLog().logErr(ex.getMessage());
		}

		return propertyManager;
    }
	
	
	/**
	 * Category objects built by getReplDatabaseCategoryChildren or set by the add and remove
	 * methods; null means that part is not configured.
	 */
	ReplServer     m_replServer     = null;
	ReplAgent      m_replAgent      = null;
	ReplTransition m_replTransition = null;
	/**
	 *  getReplDatabaseCategoryChildren
	 *  @return Vector
     * @throws com.galletro.common.property.PropertyManager.PropertyException
     * @throws java.rmi.RemoteException
	 */
	public Vector getReplDatabaseCategoryChildren() 
		throws PropertyException, RemoteException
	{
        // Clears the previous children first, so any part not found in the file stays null
        // afterwards.
        m_replAgent      = null;
        m_replServer     = null;
        m_replTransition = null;

        Vector replCategoryChildren = null;
		ReplProperties replProperties = getReplProperties();
        if (replProperties != null) {
           replCategoryChildren = new Vector();
           boolean hasServer = false;
           boolean hasAgent  = false;
           
           // A server exists when Server.Control-Agents lists at least one entry; an agent exists
           // when Agent.Name is non-empty.
           String  agent     = replProperties.getProperty("Agent.Name");
		   String [] replControlAgentArray = replProperties.getArrayProperty("Server.Control-Agents");
           
           if (replControlAgentArray != null && replControlAgentArray.length > 0)
              hasServer = true;
           if (agent != null && agent.length() > 0)
              hasAgent = true;
              
           if (hasServer) {
               m_replServer   = new ReplServer(this); 
               replCategoryChildren.addElement(m_replServer);
           }
           if (hasAgent) {
               m_replAgent    = new ReplAgent(this);
               replCategoryChildren.addElement(m_replAgent); 
           }
           // A transition is added whenever a server or an agent exists, so the vector holds 0 to
           // 3 entries in the order server, agent, transition. For example, a file listing two
           // control agents with no Agent.Name yields [server, transition].
           if (hasServer || hasAgent) {
               m_replTransition = new ReplTransition(this);
               replCategoryChildren.addElement(m_replTransition);
           }
        }
        // Null, not an empty vector, when the properties could not be loaded.
        return replCategoryChildren;
    }
    
    protected Vector getReplControlAgentCategoryChildren() throws PropertyException, RemoteException
    {
        // Uses the server recorded by the last getReplDatabaseCategoryChildren or addReplServer
        // call, which may be null.
        return getReplControlAgentCategoryChildren(getReplServer());
    }
    
    public Vector getReplControlAgentCategoryChildren(ReplServer replServer)  
        throws PropertyException, RemoteException
    {
        ReplProperties replProperties = getReplProperties();
        // Returns an empty vector, never null, when nothing is loaded or no control agents are
        // listed.
        Vector controlAgentChildren = new Vector();
        if (replProperties != null) {
            String [] controlAgents = replProperties.getArrayProperty("Server.Control-Agents");
            for (int i=0;controlAgents != null && i<controlAgents.length;i++) {
                // Each listed entry has its own group, CONTROL_AGENT_GROUP.<entry>, whose name
                // property supplies the child's display name.
                String displayName = replProperties.getProperty(IReplPlugIn.CONTROL_AGENT_GROUP + "." + controlAgents[i] + "." + IReplPlugIn.NAME_PROP);
                controlAgentChildren.addElement(new ReplControlAgent(replServer, displayName));
            }
        }
        return controlAgentChildren;   
    }
    
    protected void removeReplControlAgent(ReplControlAgent replControlAgent) throws PropertyException, RemoteException
    {
        removeReplControlAgent(replControlAgent,null,true);
    }
    	
    protected void removeReplControlAgent(ReplControlAgent replControlAgent, Object client, boolean writeItOut) throws PropertyException, RemoteException
    {
        ReplProperties replProperties = getLoadedReplProperties(); //obtain properties
        String ctlAgentGroupName   = replControlAgent.groupName();
        String ctlAgentDisplayName = replControlAgent.getDisplayName(false);
        String ctlAgentName        = replProperties.getProperty(ctlAgentGroupName+".name");
        // The agent is removed only if its group's name property equals its display name, ignoring
        // case; otherwise NoSuchGroupException is thrown and nothing changes.
        if (ctlAgentName != null && ctlAgentDisplayName.equalsIgnoreCase(ctlAgentName)) {
            // The list entry is dropped along with the group, so Server.Control-Agents no longer
            // names a group that is gone.
            replProperties.removeArrayProperty("Server.Control-Agents",ctlAgentName);
            replProperties.removeGroup(ctlAgentGroupName);
            // With writeItOut false the change stays in memory until a later save.
            if (writeItOut)
                replProperties.save(getPropertyFileName(),remoteStub());   // writeback
            // The event is posted whether or not the file was written.
            m_replPlugIn.getEventBroker().postEvent(new EReplCtlAgentDeleted(evThis(), replControlAgent, client));  
        } else {
            throw new NoSuchGroupException(ctlAgentGroupName);   
		}
    }
    
    protected void removeReplServer(ReplServer replServer) throws PropertyException, RemoteException
    {
        removeReplServer(replServer,null,true);
    }
  
    protected void removeReplServer(ReplServer replServer, Object client, boolean writeItOut) throws PropertyException, RemoteException
    {
		ReplProperties replProperties = getLoadedReplProperties(); //obtain properties
        
		// Every control agent listed by the server is deleted, both its list entry and its group,
		// before the server's own properties go.
		String [] controlAgents = replProperties.getArrayProperty("Server.Control-Agents");
		for (int i=0;controlAgents != null && i<controlAgents.length;i++) {
            String controlAgent = controlAgents[i];
			// Null or empty entries are skipped, since they name no group.
			if (controlAgent != null && !controlAgent.equals("")) {
				replProperties.removeArrayProperty("Server.Control-Agents",controlAgent);
				replProperties.removeGroup(IReplPlugIn.CONTROL_AGENT_GROUP+"."+controlAgent);
            }
        }
        // Each property reported for the Server group is removed under its SERVER_GROUP-qualified
        // name.
        PropertyCollection c = replProperties.properties("Server");
        while (c.hasMoreElements()) {
           Property p  = (Property)c.nextElement();
           String   n = IReplPlugIn.SERVER_GROUP+"."+p.getName();
		   replProperties.removeProperty(n);
        }
        if (writeItOut)
            replProperties.save(getPropertyFileName(),remoteStub());   // writeback
        // The cached server is cleared before listeners are notified, so a listener calling
        // getReplServer sees null.
        setReplServer(null);
        m_replPlugIn.getEventBroker().postEvent(new EReplServerDeleted(evThis(), replServer, client));
    }
    
    protected void removeReplAgent(ReplAgent replAgent) throws PropertyException, RemoteException
    {
        removeReplAgent(replAgent,null,true);
    }

    protected void removeReplAgent(ReplAgent replAgent, Object client, boolean writeItOut) throws PropertyException, RemoteException
    {
		ReplProperties replProperties = getLoadedReplProperties(); //obtain properties
        String groupName = "Agent";
        // Each property reported for the Agent group is removed under its Agent-qualified name;
        // the cached agent is cleared before the event is posted.
        PropertyCollection c = replProperties.properties(groupName);
        while (c.hasMoreElements()) {
           Property p  = (Property)c.nextElement();
           String   n = groupName+"."+p.getName();
		   replProperties.removeProperty(n);
        }
        if (writeItOut)
            replProperties.save(getPropertyFileName(),remoteStub());   // writeback
        setReplAgent(null);
        m_replPlugIn.getEventBroker().postEvent(new EReplAgentDeleted(evThis(), replAgent, client));
    }
    
    protected void removeReplTransition(ReplTransition replTransition) throws PropertyException, RemoteException
    {
        removeReplTransition(replTransition,null,true);
    }
    
    protected void removeReplTransition(ReplTransition replTransition, Object client, boolean writeItOut) throws PropertyException, RemoteException
    {
		ReplProperties replProperties = getLoadedReplProperties(); //obtain properties
        String groupName = "Transition";
        // Same scheme as removeReplAgent, applied to the Transition group and the cached
        // transition.
        PropertyCollection c = replProperties.properties(groupName);
        while (c.hasMoreElements()) {
           Property p  = (Property)c.nextElement();
           String   n = groupName+"."+p.getName();
		   replProperties.removeProperty(n);
        }
        if (writeItOut)
            replProperties.save(getPropertyFileName(),remoteStub());   // writeback
        setReplTransition(null);
        m_replPlugIn.getEventBroker().postEvent(new EReplTransitionDeleted(evThis(), replTransition, client));
    }

    protected void addReplServer(ReplServer replServer) throws PropertyException, RemoteException
    {
        addReplServer(replServer,null);
    }
    
    protected void addReplServer(ReplServer replServer, Object client) throws PropertyException, RemoteException
    {
		ReplProperties replProperties = getLoadedReplProperties(); //obtain properties
        // Records the server, then writes each property of the collection under its
        // SERVER_GROUP-qualified name, using the value getValueOrDefault returns.
        setReplServer(replServer);
        PropertyCollection c = replProperties.properties("Server",true);
        while (c.hasMoreElements()) {
           Property p  = (Property)c.nextElement();
		   String   v = p.getValueOrDefault();
		   replProperties.putProperty(IReplPlugIn.SERVER_GROUP+"."+p.getName(),v);
        }
        // hasReplServer reports a server only while Server.Control-Agents is non-empty, so a new
        // server is added together with a first control agent, named by makeNewName and created
        // for the same client.
        String controlAgentName = ReplControlAgent.makeNewName(replServer);
        ReplControlAgent.instantiateNew(replServer, controlAgentName, client);   
        
        // This save writes the Server properties copied above to the property file.
        replProperties.save(getPropertyFileName(),remoteStub());    // writeback
    }

    protected void addReplAgent(ReplAgent replAgent)   throws PropertyException, RemoteException 
    {
        addReplAgent(replAgent,null);
    }

    protected void addReplAgent(ReplAgent replAgent, Object client)   throws PropertyException, RemoteException 
    {
		ReplProperties replProperties = getLoadedReplProperties(); //obtain properties
        setReplAgent(replAgent);
        PropertyCollection c = replProperties.properties("Agent",true);
        while (c.hasMoreElements()) {
           Property p  = (Property)c.nextElement();
		   String   v = p.getValueOrDefault();
		   replProperties.putProperty(IReplPlugIn.AGENT_GROUP+"."+p.getName(),v);
        }
        // Agent.Name is what hasReplAgent and getReplDatabaseCategoryChildren test, so it is set
        // last from the agent's display name, overriding any value copied above.
        replProperties.putProperty("Agent.Name",replAgent.getDisplayName(false));
        
        replProperties.save(getPropertyFileName(),remoteStub());    
    }

    protected void addReplTransition(ReplTransition replTransition)   throws PropertyException, RemoteException
    {
        addReplTransition(replTransition,null);
    }
    
    protected void addReplTransition(ReplTransition replTransition, Object client)   throws PropertyException, RemoteException
    {
		ReplProperties replProperties = getLoadedReplProperties(); //obtain properties
        setReplTransition(replTransition);
        PropertyCollection c = replProperties.properties("Transition",true);
        while (c.hasMoreElements()) {
           Property p  = (Property)c.nextElement();
		   String   v = p.getValueOrDefault();
		   replProperties.putProperty(IReplPlugIn.TRANSITION_GROUP+"."+p.getName(),v);
        }
        // Set last from the transition's display name, overriding any Transition.Name value copied
        // by the loop.
        replProperties.putProperty("Transition.Name",replTransition.getDisplayName(false));
        
        replProperties.save(getPropertyFileName(),remoteStub());    
    }

    protected void addReplControlAgent(ReplControlAgent replControlAgent) throws PropertyException, RemoteException 
    {
        addReplControlAgent(replControlAgent,null);
    }

    protected void addReplControlAgent(ReplControlAgent replControlAgent, Object client) throws PropertyException, RemoteException 
    {
		ReplProperties replProperties = getLoadedReplProperties(); //obtain properties
        // The display name doubles as the group key: for display name X the properties go under
        // CONTROL_AGENT_GROUP.X, and that group's name property becomes X, which
        // removeReplControlAgent later compares.
        String displayName  = replControlAgent.getDisplayName(false);
        PropertyCollection c = replProperties.properties("Control-Agent",true);
        while (c.hasMoreElements()) {
           Property p  = (Property)c.nextElement();
		   String   v = p.getValueOrDefault();
		   replProperties.putProperty(IReplPlugIn.CONTROL_AGENT_GROUP+"."+displayName+"."+p.getName(),v);
        }
        replProperties.putProperty(IReplPlugIn.CONTROL_AGENT_GROUP+"."+displayName+"."+IReplPlugIn.NAME_PROP,displayName);
        // Appending to Server.Control-Agents is what lets getReplControlAgentCategoryChildren and
        // hasReplServer see the new agent.
        replProperties.addArrayProperty("Server.Control-Agents",displayName);
        replProperties.save(getPropertyFileName(),remoteStub());    // writeback
    }

    /**
     *  getReplServer
     *  @return the current ReplServer, or null
     */
    public ReplServer getReplServer() {return m_replServer;}
    
    /**
     *  getReplAgent
     *  @return the current ReplAgent, or null
     */
    public ReplAgent getReplAgent() {return m_replAgent;}

    /**
     * These setters only change the cached objects; the property file is left untouched.
     */
    public void setReplServer(ReplServer server) {m_replServer = server;}
    public void setReplAgent(ReplAgent agent) {m_replAgent = agent;}
    public void setReplTransition(ReplTransition transition) {m_replTransition = transition;}

    public boolean hasReplServer() 
    {
        boolean hasReplServer = false;
		try
		{
			// Reads the file-backed list rather than m_replServer, so the answer follows the file
			// even when no children were built. A null result from getReplProperties ends in the
			// catch and yields false.
			String   [] replControlAgentArray = getReplProperties().getArrayProperty("Server.Control-Agents");
            if (replControlAgentArray != null && replControlAgentArray.length > 0)
				hasReplServer = true;
		}
		catch(Exception ex)
		{
			hasReplServer = false;
		}
        return hasReplServer;
    }
    public boolean hasReplAgent() 
    {
        boolean hasReplAgent = false;
		try
		{
			// As in hasReplServer, an unloaded file or any error yields false.
			String   replAgent = getReplProperties().getProperty("Agent.Name");
            if (replAgent != null && replAgent.length() > 0)
				hasReplAgent = true;
		}
		catch(Exception ex)
		{
			hasReplAgent = false;
		}
        return hasReplAgent;
    }
    public boolean hasReplTransition() 
    {
        // Mirrors getReplDatabaseCategoryChildren: a transition exists whenever a server or an
        // agent exists.
        if (!hasReplAgent() && !hasReplServer())
           return false;
        return true;
    }

    public String [] getReplControlAgents() 
    {
        String [] replControlAgentArray = new String[0];
		try
		{
			// Whatever getArrayProperty returns is passed through; only an exception yields the
			// empty array.
			replControlAgentArray = getReplProperties().getArrayProperty("Server.Control-Agents");
		}
		catch(Exception ex)
		{
			replControlAgentArray = new String[0];
		}
		
        return replControlAgentArray;
    }
    public int numReplControlAgents()
    {
    	int numReplControlAgents = 0;
		try
		{
			String [] replControlAgentArray = getReplControlAgents();
			// Counts zero both for a null array and for a failed load.
			if(replControlAgentArray != null)
				numReplControlAgents = replControlAgentArray.length;
		}
		catch(Exception ex)
		{
			numReplControlAgents = 0;
		}
    	
    	return numReplControlAgents;
    }
    
    private static String adjustName(String name)
    {
        // Trimming first means names that differ only in surrounding blanks map to the same table
        // key.
        return ReplDatabase.getAbsolutePath(name.trim());
    }
    
    /**
     * Shared by all instances and keyed by the adjusted file path; getNameContext returns it.
     */
    protected static NameContext nameTable = new NameContext();
	protected NameContext getNameContext() {return nameTable;}

    public static ReplNamedProperties findNamedProperties(String name)
	{
		ReplNamedProperties p = null;
		try
		{
			// Any error, including a failed cast, gives null.
			p = (ReplNamedProperties)nameTable.get(adjustName(name));
		}
		catch(Throwable t)
		{
			p = null;
		}
		
		return(p);
	}
	
	static ReplNamedProperties instantiate(ReplDatabase replDatabase, String propertyFileName)
		throws RemoteException
    {
		ReplNamedProperties self = findNamedProperties(propertyFileName);
		// An existing instance is reused and keeps its own m_replDatabase, so the replDatabase
		// argument has no effect in that case.
		if (self != null) return self;
		
		self = new ReplNamedProperties(propertyFileName);
		self.m_replDatabase = replDatabase;
        return(self);
    }

    /**
     * Reacts to property-file change events from the broker and reloads the owning object's
     * properties when the event names the same file.
     */
    class PropChangeListener extends EventListener {
        ReplNamedProperties m_replNamedProps = null;
        public PropChangeListener(ReplNamedProperties props) {
            super();
            m_replNamedProps = props;
        }
        public synchronized void processEvent(IEventObject event) {
            if (! (event instanceof ERenegadePropertyFileChange))
                return;

            ERenegadePropertyFileChange propChangeEvent =
                (ERenegadePropertyFileChange)event;

            // Only changes whose issuer is a ReplProperties are handled.
            if (! (propChangeEvent.issuer() instanceof ReplProperties))
                return;

            String evPropertyFilePath =
                propChangeEvent.getPropertyFileName();

            String propertyFilePath =
                m_replNamedProps.getPropertyFileName();
                    
            ReplProperties newReplProperties = null;         
                    
            try {
                // Compared with equals, so the event's path must match the adjusted absolute name
                // character for character; any other path is ignored.
                if (evPropertyFilePath.equals(propertyFilePath)) {
                    // refreshRead has to come first: it revokes and clears the old interest, so
                    // createNewReplProperties registers a fresh listener instead of keeping the
                    // revoked one.
                    m_replNamedProps.refreshRead();
                    newReplProperties =
                        m_replNamedProps.createNewReplProperties();  // reload
                    // must also 'refresh' database
                    ReplDatabase replDb = m_replNamedProps.m_replDatabase;
                    String databaseFilePath =
                        replDb.getDatabasePhysicalName();
                    // The database rebuilds its children with its physical name passed as both
                    // path arguments.
                    replDb.updateChildren(databaseFilePath,
                                          databaseFilePath, false);
                } else {
                    // not our file path, ignore it.
                    return;
                }
            } catch (Throwable t) {
                ProLog.logdErr("Replication",3,
                               "Unable to reload changes in property file: " + 
                               propertyFilePath);
            }
            // refreshRead stopped the monitors, so restart monitoring
            // on the newly created ReplProperties:
            try {
                // Unlike getReplProperties, createNewReplProperties does not start the monitor, so
                // it is started here; a failure is only logged.
                newReplProperties.startPropertyFileMonitor();
            } catch (Throwable t) {
                ProLog.logdErr("ConnectionManager",1,
                               "Unable to restart monitor for property file: " + 
                               getPropertyFileName());
            }
            // Wakes a thread waiting on this listener; processEvent is synchronized, so the
            // monitor that notify requires is held.
            notify();
        }
    }

    /**
     *  PropChangeListener
     */
    private PropChangeListener m_propChangeListener = null;

    /**
     * Handle for the broker registration; while non-null it blocks a second registration in
     * createNewReplProperties.
     */
    private IEventInterestObject m_propChangeInterestObj = null;

}
