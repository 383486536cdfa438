package com.galletro.database.replication;

import com.galletro.chimera.common.ChimeraNamedObject;
import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.log.ProLog;
import com.galletro.juniper.admin.IReplicationPluginComponent;
import com.galletro.juniper.admin.JADatabase;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The controller for replication database properties
 */
public abstract class ReplPluginComponent extends ChimeraNamedObject
                                      implements IReplicationPluginComponent
{
  /**
   * ID for logging
   */
  public static String PLUGIN_ID     = "Replication";
  

  /**
   * true if replication is licensed.
   */
  public boolean m_replicationIsLicensed  = true;


  
  /**
   * Every public method below follows one pattern. It does nothing unless m_replicationIsLicensed
   * is set, finds the database by name, and catches every exception, logging it at level 4 under
   * PLUGIN_ID and returning a default. Those defaults are false, null, an empty collection, or the
   * values noted in each method.
   */
  public ReplPluginComponent(String name)
  throws RemoteException
  {
    super(name);
  }


  /**
   * checks if replication is licensed
   * @return true if licensed
   */
  public Boolean isReplicationLicensed()
  {
    // A new Boolean is built on each call, so compare results with equals, not ==.
    return new Boolean(m_replicationIsLicensed);
  }


  /**
   * Checks the existence of property db.properties.db file.
   * Interface point definition: IReplicationPluginComponent
   * @param dbName name of database for which replication properties should be gotten
   * @return true if property file exists
   */
  public Boolean hasReplicationProperties(String dbName)
  {
    boolean hasProperties = false;
    
    try
    {
      // When unlicensed, the file is not checked and false is returned.
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
  
        ReplProperties properties = database.getReplProperties();
  
        // A properties object without a file path counts as having no properties, the same as a
        // null one.
        if (properties != null && properties.m_propertyFilePath != null)
        {
          hasProperties = true;
        }
        else
        {    
          // The categories above have not been generated, so check
          // if the file exists, and if so generate the categories.
          
          IReplNamedProperties namedProperties = database.getReplNamedProperties();
          // The lookups throw when no named properties or database exist. The catch turns that
          // into false.
          String propertyFileName = namedProperties.getPropertyFileName();
          File file = new File(propertyFileName);
          if (file.exists())
          {
            // The property file exists but its categories have not been loaded yet. Rebuilding the
            // children loads them, so the properties are fetched again and checked a second time.
            database.updateChildren(database.getDatabasePhysicalName(), 
                                    null, true);
  
            properties = database.getReplProperties();
  
            if (properties != null && properties.m_propertyFilePath != null)
            {
              hasProperties = true;
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "hasReplicationProperties: failed: " + e.getMessage());
    }

    // False covers every case where properties could not be confirmed: unlicensed, database not
    // found, no file, or any exception.
    return new Boolean(hasProperties);
  }
  
  
  /**
   * Checks if a replication server is defined
   * @return true if exists
   */
  public Boolean hasReplicationServer(String dbName)
  {
    boolean hasServer = false;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
  
        IReplNamedProperties namedProperties = database.getReplNamedProperties();
        
        // A database without named properties reports no server rather than failing.
        if (namedProperties != null)
        {
          hasServer = namedProperties.hasReplServer();
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "hasReplicationServer: failed: " + e.getMessage());
    }

    return new Boolean(hasServer);
  }


  /**
   * Gets the control agents of the replication server
   * @return a String[] with control agents
   */
  public String[] getReplicationCtrlAgents(String dbName)
  {
    // Stays null when unlicensed, when the lookup fails, or whatever getArrayProperty returns when
    // the key is absent.
    String[] replControlAgentArray = null;

    try 
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
  
        ReplProperties properties = database.getReplProperties();
  
        // The control agent list is read from the "Server.Control-Agents" array property.
        replControlAgentArray = properties.getArrayProperty("Server.Control-Agents");
      }
    } 
    catch (Exception e) 
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationControlAgents: failed: " + e.getMessage());
    }

    return replControlAgentArray;
  }


  /**
   * Checks if a replication agent is defined
   * @return true if exists
   */
  public Boolean hasReplicationAgent(String dbName)
  {
    boolean hasAgent = false;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        IReplNamedProperties namedProperties = database.getReplNamedProperties();

        // A database without named properties reports no agent.
        if (namedProperties != null)
        {
          hasAgent = namedProperties.hasReplAgent();
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "hasReplicationAgent: failed: " + e.getMessage());
    }
    
    return new Boolean(hasAgent);
  }

  /**
   * Checks if a replication transition is defined
   * @return true if exists
   */
  public Boolean hasReplicationTransition(String dbName)
  {
    boolean hasTransition = false;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        IReplNamedProperties namedProperties = database.getReplNamedProperties();
  
        // A database without named properties reports no transition.
        if (namedProperties != null)
        {
          hasTransition = namedProperties.hasReplTransition();
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "hasReplicationTransition: failed: " + e.getMessage());
    }

    return new Boolean(hasTransition);
  }


  /**
   * Gets the replication enablement of the database
   * @return the enablement state
   */
  public Integer isReplicationEnabled(String dbName)
  {
    // This value is returned when replication is unlicensed or the lookup fails. Callers cannot
    // tell it apart from a database that really reports 2.
    int enablement = 2;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        JADatabase database = JADatabase.findDatabase(dbName);
        // Reads the enablement from the administrative database object, not from the replication
        // properties, so it works even when no property file exists.
        enablement = database.getDatabaseEnablement();
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "isReplicationEnabled: failed: " + e.getMessage());
    }
    
    return new Integer(enablement);
  }


  /**
   * Write out the replication database property file.
   * @return true if write succeeded
   */
  public Boolean writeReplicationProperties(String dbName)
  {
    boolean isSuccess = false;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
        String propertyFilePath = properties.getPath();
        properties.save(propertyFilePath,
                        "Updated by OpenEdge Management");
        // Success is set only after save returns normally. Any failure to resolve the path or
        // write the file leaves it false.
        isSuccess = true;
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "writeReplicationProperties: failed: " + e.getMessage());
    }

    return new Boolean(isSuccess);
  }


  /**
   * validateProperties
   * @return Vector of errors
   */
  public Vector validateReplicationProperties(String dbName,
                                              String[] categories,
                                              String groupName,
                                              Hashtable propertySchemaHash,
                                              Hashtable propertyValueHash)
  {
    // Starts empty, so the unlicensed and failure cases return the same empty Vector as a set of
    // properties with no errors.
    Vector propertyErrors = new Vector();
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
  
        propertyErrors = properties.validateProperties(categories,
                                                       groupName,
                                                       propertySchemaHash,
                                                       propertyValueHash);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "validateReplicationProperties: failed: " + e.getMessage());
    }
    
    return propertyErrors;
  }


  /**
   * Gets the replication configuration
   * @param groupName group to get
   * @return Hashtable of properties
   */
  public Hashtable getReplicationConfiguration(String dbName,
                                               String groupName)
  {
    // The default here is an empty table. makeReplicationPropertyValueHashtable makes the same
    // call but returns null when it does not run.
    Hashtable h = new Hashtable();
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
          
        h = properties.makePropertyValueHash(groupName);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationConfiguration: failed: " + e.getMessage());
    }
    
    return h;
  }


  /**
   * Gets the replication configuration schema
   * @param groupNames the group attributes
   * @return Hashtable of property groups, property categories and property attributes
   */
  public Hashtable getReplicationConfigurationSchema(String dbName,
                                                     String[] groupNames)
  {
    // When unlicensed, or when groupNames is null, an empty table is returned.
    Hashtable h = new Hashtable();
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
        
        for (int i = 0; i < groupNames.length; i++)
        {
          // Hashtable rejects null values. If any group yields a null schema, put throws and the
          // catch returns the groups already added, so the result can be partial.
          h.put(groupNames[i],
                properties.getPropertySchemaHashtable(groupNames[i]));
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationConfigurationSchema: failed: " + e.getMessage());
    }
    
    return h;
  }

  /**
   * Gets the replication configuration schema
   * @param groupName group attributes
   * @return Hashtable of property groups, property categories and property attributes
   */
  public Hashtable getReplicationConfigurationSchema(String dbName,
                                                     String groupName)
  {
    // When unlicensed or on failure, an empty table is returned, not null.
    Hashtable h = new Hashtable();
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
          
        h = properties.getPropertySchemaHashtable(groupName);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationConfigurationSchema: failed: " + e.getMessage());
    }
    
    return h;
  }


  /**
   * Sets the replication configuration
   * @param groupName group to set
   * @param propertyValues Hashtable of new property values
   */
  public void setReplicationConfiguration(String dbName,
                                          String groupName,
                                          Hashtable propertyValues)
  {
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
        // A null group table leaves the configuration unchanged and raises no error.
        Hashtable groups = properties.getGroupSchemaHashtable();

        if (groups != null)
        {
          // Lowercasing happens before the prefix test, so a null group name throws here and
          // nothing is applied.
          groupName = groupName.toLowerCase();
          
          // apply to the first schema group that prefixes the group name
          Enumeration e = groups.keys();
          while (e.hasMoreElements())
          {
            String schemaGroup = (String)e.nextElement();
            // Hashtable key order is unspecified, so when several schema groups prefix the name,
            // which one receives the values is not fixed. For example, with keys "a" and "ab" and
            // group name "abc", either may be picked. Keys are compared case-sensitively against
            // the lowercased name, so a key containing capitals never matches. When nothing
            // matches, the values are dropped silently.
            if (groupName.startsWith(schemaGroup))
            {
              properties.setConfiguration(schemaGroup,
                                          groupName,
                                          propertyValues);
              break;
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "setReplicationConfiguration: failed: " + e.getMessage());
    }
  }


  /**
   * Gets a hash with all groups and prompts
   * @param groupName group
   * @return Hashtable of properties group names
   */
  public Hashtable getReplicationGroupSchemaHashtable(String dbName,
                                                      String groupName)
  {
    // The groupName argument is not used, and the whole group schema table is returned.
    Hashtable h = null;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
        
        h = properties.getGroupSchemaHashtable();
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationGroupSchemaHashtable failed: " + e.getMessage());
    }
    
    return h;
  }


  /**
   * Gets a hash with the group name, prompt and description
   * @param groupName group
   * @return Hashtable of groups
   */
  public Hashtable getReplicationGroupAttributeHashtable(String dbName,
                                                         String groupName)
  {
    Hashtable h = null;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
  
        h = properties.getGroupAttributeHashtable(groupName);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationGroupAttributeHashtable failed: " + e.getMessage());
    }
    
    return h;
  }


  /**
   * Gets a hash with hashes for property categories for all groups
   * @param groupName group
   * @return Hashtable of properties group properties
   */
  public Hashtable getReplicationPropertySchemaHashtable(String dbName,
                                                         String groupName)
  {
    Hashtable h = null;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
  
        h = properties.getPropertySchemaHashtable(groupName);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationPropertySchemaHashtable failed: " + e.getMessage());
    }

    return h;
  }


  /**
   * Gets a hash with all categories for given group
   * @param groupName group
   * @return Hashtable of properties group names
   */
  public Hashtable getReplicationCategorySchemaHashtable(String dbName,
                                                         String groupName)
  {
    Hashtable h = null;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
  
        h = properties.getCategorySchemaHashtable(groupName);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationCategorySchemaHashtable failed: " + e.getMessage());
    }

    return h;
  }


  /**
   * Gets a hash with all attributes for given category
   * @param groupName group
   * @return Hashtable of properties group names
   */
  public Hashtable getReplicationCategorySchemaHashtable(String dbName,
                                                         String groupName,
                                                         String category)
  {
    Hashtable h = null;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
  
        h = properties.getCategorySchemaHashtable(groupName, category);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationCategorySchemaHashtable failed: " + e.getMessage());
    }

    return h;
  }


  /**
   * Gets a hash with a list of schema category hashtables for each given category
   * @param groupName group
   * @return Hashtable of properties group names
   */
  public Hashtable getReplicationCategorySchemaHashtable(String dbName,
                                                         String groupName,
                                                         String[] categories)
  {
    Hashtable h = null;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
  
        h = properties.getCategorySchemaHashtable(groupName, categories);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationCategorySchemaHashtable failed: " + e.getMessage());
    }

    return h;
  }


  /**
   * Gets a hash with a group, category, display, prompt and description
   * @param category category
   * @return Hashtable of properties group names
   */
  public Hashtable getReplicationCategoryAttributeHashtable(String dbName,
                                                            String category)
  {
    Hashtable h = null;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
  
        h = properties.getCategoryAttributeHashtable(category);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "getReplicationCategoryAttributeHashtable failed: " + e.getMessage());
    }

    return h;
  }


  /**
   * Makes a hashtable of property names/values for the group
   * @param groupName group
   * @return Hashtable of names/values
   */
  public Hashtable makeReplicationPropertyValueHashtable(String dbName,
                                                         String groupName)
  {
    // Unlike getReplicationConfiguration, the unlicensed and failure result here is null rather
    // than an empty table.
    Hashtable h = null;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplProperties properties = database.getReplProperties();
        
        h = properties.makePropertyValueHash(groupName);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "makeReplicationPropertyValueHashtable failed: " + e.getMessage());
    }

    return h;
  }


  /**
   * Determine whether a control agent name is taken or not.
   * @param ctrlAgentShortName name to test
   * @return true or false
   */
  public Boolean replicationCtrlAgentNameUsed(String dbName,
                                              String ctrlAgentShortName)
  {
    boolean isNameUsed = false;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplNamedProperties namedProperties = 
        (ReplNamedProperties)database.getReplNamedProperties();
        ReplServer server = namedProperties.getReplServer();
        isNameUsed = server.childNameUsed(ctrlAgentShortName);
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationCtrlAgentNameUsed: failed: " +
                 e.getMessage());    
      // A failure reports false, the same answer as a name that is free, so a caller cannot use
      // false alone to decide the name is available.
      isNameUsed = false;
    }
    
    return new Boolean(isNameUsed);
  }


  /**
   * Get a control agent as a unique and not used name
   * @return the name
   */
  public String replicationCtrlAgentMakeNewName(String dbName)
  {
    // An empty string marks both the unlicensed and the failure case. Callers should treat "" as
    // no name rather than as a candidate.
    String candidate = "";

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplNamedProperties namedProperties = 
        (ReplNamedProperties)database.getReplNamedProperties();
        ReplServer server = namedProperties.getReplServer();
        candidate = server.makeNewChildName();
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationCtrlAgentMakeNewName: failed: " +
                 e.getMessage());    
      candidate = "";
    }
    
    return candidate;
  }
  

  /**
   * Create a new server object
   * @return true if created
   */
  public Boolean replicationServerCreateNew(String dbName)
  {
    boolean isSuccess = false;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        
        ReplDatabaseCategory databaseCategory = 
        database.getReplDatabaseCategory(true);

        // Success depends only on createChild returning a non-null child. A thrown error gives
        // false through the catch.
        IChimeraHierarchy server = databaseCategory.createChild("Server", null, null);
        if (server != null)
        {
          isSuccess = true;
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationServerCreateNew: failed: " +
                 e.getMessage());    
      isSuccess = false;
    }
    
    return new Boolean(isSuccess);
  }

  /**
   * Create a new agent object
   * @return true if created
   */
  public Boolean replicationAgentCreateNew(String dbName)
  {
    boolean isSuccess = false;

    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
  
        ReplDatabaseCategory databaseCategory = 
        database.getReplDatabaseCategory(true);
        IChimeraHierarchy agent = databaseCategory.createChild("Agent", null, null);
        
        if (agent != null)
        {
          isSuccess = true;
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationAgentCreateNew: failed: " +
                 e.getMessage());    
      isSuccess = false;
    }
    
    return new Boolean(isSuccess);
  }

  /**
   * Create a new transition object
   * @return true if created
   */
  public Boolean replicationTransitionCreateNew(String dbName)
  {
    boolean isSuccess = false;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
      
        ReplDatabaseCategory databaseCategory = 
        database.getReplDatabaseCategory(true);
        IChimeraHierarchy transition = databaseCategory.createChild("Transition", null, null);
  
        if (transition != null)
        {
          isSuccess = true;
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationTransitionCreateNew: failed: " +
                 e.getMessage());    
      isSuccess = false;
    }
    
    return new Boolean(isSuccess);
  }

  
  /**
   * Create control agent with given name.
   * @param ctrlAgentShortName name
   * @return success/failure
   */
  public Boolean replicationCtrlAgentCreateNew(String dbName,
                                               String ctrlAgentShortName)
  {
    boolean isSuccess = false;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
      
        ReplNamedProperties namedProperties = 
        (ReplNamedProperties)database.getReplNamedProperties();
        ReplServer server = namedProperties.getReplServer();
        // The child is created under the existing server. If no server is defined, the call throws
        // and false is returned.
        IChimeraHierarchy ctrlAgent = server.createChild(ctrlAgentShortName, null, null);
        
        if (ctrlAgent != null)
        {
          isSuccess = true;
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationCtrlAgentCreateNew: failed: " +
                 e.getMessage());    
      isSuccess = false;
    }
    
    return new Boolean(isSuccess);
  }
  

  /**
   * delete the control agent
   * @param ctrlAgentShortName name
   * @return success/failure
   */
  public Boolean replicationDeleteCtrlAgent(String dbName,
                                            String ctrlAgentShortName)
  {
    boolean isSuccess = false;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);

        ReplNamedProperties namedProperties = 
        (ReplNamedProperties)database.getReplNamedProperties();
        ReplServer server = namedProperties.getReplServer();
        // The short name is scoped to this server before the lookup. If no agent has that long
        // name, the method returns false without throwing.
        String ctrlAgentName = ReplControlAgent.makeLongName(server, ctrlAgentShortName);
        ReplControlAgent ctrlAgent = 
        ReplControlAgent.findControlAgent(ctrlAgentName);
        
        // A null result means the agent is absent, and false is returned without deleting
        // anything.
        if (ctrlAgent != null)
        {
          ctrlAgent.delete(null);
          isSuccess = true;
        }
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationDeleteCtrlAgent: failed: " +
                 e.getMessage());    
      isSuccess = false;
    }
    
    return new Boolean(isSuccess);
  }
  

  /**
   * delete the server
   * @return success/failure
   */
  public Boolean replicationDeleteServer(String dbName)
  {
    boolean isSuccess = false;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplNamedProperties namedProperties = 
        (ReplNamedProperties)database.getReplNamedProperties();
        ReplServer server = namedProperties.getReplServer();
        // There is no null check here. If no server is defined, the call throws, the catch logs
        // it, and false is returned.
        server.delete(null);
  
        isSuccess = true;
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationDeleteServer: failed: " +
                 e.getMessage());    
      isSuccess = false;
    }
    
    return new Boolean(isSuccess);
  }
  

  /**
   * delete the agent
   * @return success/failure
   */
  public Boolean replicationDeleteAgent(String dbName)
  {
    boolean isSuccess = false;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplNamedProperties namedProperties = 
                       (ReplNamedProperties)database.getReplNamedProperties();
        ReplAgent agent = namedProperties.getReplAgent();
        // As with the server, a missing agent ends up in the catch and returns false.
        agent.delete(null);
        isSuccess = true;
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationDeleteAgent: failed: " +
                 e.getMessage());    
      isSuccess = false;
    }
    
    return new Boolean(isSuccess);
  }
  

  /**
   * refresh the server and control agents
   * @return success/failure
   */
  public Boolean replicationPropertyRefresh(String dbName)
  {
    boolean isSuccess = false;
    
    try
    {
      if (m_replicationIsLicensed)
      {      
        ReplDatabase database = ReplDatabase.findReplDatabase(dbName);
        ReplNamedProperties namedProperties = 
        (ReplNamedProperties)database.getReplNamedProperties();
        // These calls are made for their side effects and their results are not kept. Control
        // agent children are refreshed only when a server exists.
        namedProperties.getReplDatabaseCategoryChildren();
        ReplServer server = namedProperties.getReplServer();  
        // The server is optional here, so a missing server is skipped instead of failing the
        // refresh.
        if (server != null)
        {
          namedProperties.getReplControlAgentCategoryChildren(server);
        }
        
        // Success means the calls above finished without throwing, which includes the case where
        // no server is defined.
        isSuccess = true;
      }
    }
    catch (Exception e)
    {
      ProLog.logd(PLUGIN_ID, 4, "replicationPropertyRefresh: failed: " +
                 e.getMessage());    
      isSuccess = false;
    }
    
    return new Boolean(isSuccess);
  }
  
  
}
