package com.galletro.database.replication;

import com.galletro.common.networkevents.EventBroker;
import com.galletro.common.networkevents.IEventBroker;
import com.galletro.common.property.EPropertiesChanged;
import com.galletro.common.property.PropertyManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;

public class ReplProperties
      extends PropertyManager
{
    /** The property file version. */
    private static final String VERSION="%% version 1.1";

    /** Default schema file name used by the constructor. */
    public static String schemaFileName = "replication.schema";

    /** The property file path. */
    public String        m_propertyFilePath = null;

    protected boolean chkPropertyVersion(String line)
    {
	if (line.trim().toLowerCase().equals(VERSION.toLowerCase().
					     trim()))  
	{ //property file is a good version   
	    return true;
	}
	else         
	{   //bad version
	    return false;
	}
    }

    protected void writePropertyVersion(BufferedWriter file) 
	throws IOException
    {
	file.write(VERSION+NEWLINE);
    }

   /**
    * Overridden to return a SortedHashtable.
    */
    protected Hashtable getGroupHashtable() 
    {
        return new SortedHashtable();
    }

   /**
    * Overridden to return a SortedHashtable.
    */
    protected Hashtable getPropertyHashtable() 
    {
        return new SortedHashtable();
    }

    /**
     * Returns a lowercase version of the property's name.
     */
    protected String getPropertyNameForWriting(Property p)
    {
        return getPropertyNameForWriting(super.getGroupNameForWriting(),p);
    }
    
    protected String getPropertyNameForWriting(String curGroup, 
                                               Property p) 
    {
        String name = super.getPropertyNameForWriting(p);

        if (name == null)
        {
            return name;
        }
        else
        {
            return name.toLowerCase();
        }
    }
    
    /**
     * Returns a lowercase version of the property value, except for
     * names, host names and argument properties.
     */
    protected String getPropertyValueForWriting(Property p)
    {
        String name = super.getPropertyNameForWriting(p);
        String value = super.getPropertyValueForWriting(p);
        String curGroup = super.getGroupNameForWriting();
            
        if ((value == null) ||
            (curGroup == null) ||
            (name == null) ||
            name.equalsIgnoreCase("Hostname") ||
            name.equalsIgnoreCase("Name") ||
            name.equalsIgnoreCase("source-startup-arguments") ||
            name.equalsIgnoreCase("target-startup-arguments") ||
            name.equalsIgnoreCase("normal-startup-arguments") ||
            name.equalsIgnoreCase("backup-arguments") ||
            name.equalsIgnoreCase("incremental-backup-arguments") ||
            name.equalsIgnoreCase("recovery-backup-arguments"))
        {
            return value;
        }
        else
        {
            return value.toLowerCase();
        }
    }

    /**
     * Returns a lowercase version of the property default value.
     */
    protected String getPropertyDefaultValueForWriting(Property p)
    {
        String defaultValue = super.getPropertyDefaultValueForWriting(p);

        if (defaultValue == null)
        {
            return defaultValue;
        }
        else
        {
            return defaultValue.toLowerCase();
        }
    }

    /**
     * Returns a lowercase version of the group name.
     */
    protected String getGroupNameForWriting(String groupName)
    {
        String name = super.getGroupNameForWriting(groupName);

        if (name == null)
        {
            return name;
        }
        else
        {
            return name.toLowerCase();
        }
    }

   /**
    * static method for getting the schema name.
    */
    public static String getSchemaFileName() {
	return schemaFileName;
    }

   /**
    * Loads the property file if it exists and generates it if it does
    * not exist and generation is requested.
    * @param propertyFilePath  The property file to be loaded or saved
    * @param generateFile  If true, generate the property file if none
    *                      currently exists.
    */
    public ReplProperties(String propertyFilePath, EventBroker eb, boolean generateFile)
	      throws PropertyValueException, LoadIOException,
		     PropertySyntaxException, PropertyVersionException,
		     LoadFileNotFoundException, GroupNameException, 
		     PropertyNameException, PropertyValueException, PropertyException
    {
      super(getSchemaFileName(), eb);
      
      // if filename not specified return a default configuration
      if(null==propertyFilePath || 0==propertyFilePath.length())
        return;
      
      File f = new File(propertyFilePath);
      boolean fileExists = f.exists();

      // If the file does not exist try and generate a default propfile. 
      if(!fileExists&& generateFile)
	 {
	    //generate a propfile on disk
	    generatePropFile(propertyFilePath);
	    fileExists=true;
	 }
      
      //if a prop file was found or is generated, we can go on
      if(fileExists)
	 {
	    m_propertyFilePath = propertyFilePath;
	    load(propertyFilePath);
      }
    }

    /**
     * @param propertyFile  String
     */
    public void generatePropFile(String propertyFile)
    throws SaveIOException, NoSuchGroupException
    {
	save(propertyFile, "Created: "+DateFormat.getDateInstance().format(new
	      Date()));
    }

    /**
     * Saves the property file and, if an event issuer is given, posts
     * an EPropertiesChanged event.
     * @param propertyFile  String
     * @param eventIssuer -- null touch only 
     */ 
     void save(String propertyFile, RemoteStub eventIssuer)
    throws PropertyException, RemoteException
    {
	save(propertyFile,
	     "Updated: "+DateFormat.getDateInstance().format(new Date()),
	     null,true,false,false);

        if ( eventIssuer != null)
        {
            IEventBroker eventBroker = ReplPlugIn.get().getEventBroker();
            eventBroker.postEvent(new EPropertiesChanged(eventIssuer, null));
        }
    }
}
