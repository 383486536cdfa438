package com.galletro.database.replication;

import com.galletro.chimera.common.NameContext;
import com.galletro.chimera.util.SerializableEnumeration;
import com.galletro.common.log.ELogFileNameChange;
import com.galletro.common.log.ProLog;
import com.galletro.common.networkevents.EventBroker;
import com.galletro.common.networkevents.EventListener;
import com.galletro.common.networkevents.IEventBroker;
import com.galletro.common.networkevents.IEventInterestObject;
import com.galletro.common.networkevents.IEventObject;
import com.galletro.common.networkevents.IEventStream;
import com.galletro.common.property.IPropertyManagerRemote;
import com.galletro.common.property.IPropertyProvider;
import com.galletro.common.property.PropertyManager;
import com.galletro.juniper.admin.IJADatabase;
import com.galletro.juniper.admin.IJAPlugIn;
import com.galletro.juniper.admin.IReplDatabaseHandle;
import com.galletro.juniper.admin.JADatabase;
import com.galletro.juniper.admin.JAPlugIn;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Plug-In database object.<br>
 * Exports Plug-In-specific information on a Progress database
 */

public class ReplDatabase extends ReplPluginComponent
							implements IReplDatabase
									 , IPropertyProvider
{
	static public String DB_EXT = ".db";
	static public String REPLPROP_EXT = ".repl.properties";

	String				m_databaseDisplayName = "";		/** Database display name */
	String				m_databasePhysicalName = "";	/** Database file name */
	ReplPlugIn			m_replPlugIn = ReplPlugIn.get();/** Plug-In this object belongs to */
	JAPlugIn			m_jaPlugIn = null;				/** Juniper Administration Plug-In */
	JADatabase			m_jaDatabase = null;			/** Juniper database object */
	IEventStream		m_eventStream = null;			/** Event stream */
	IEventBroker		m_eventBroker = null;			/** Event broker */
	EventBroker			m_eventBrokerLocal = null;		/** Event broker local */
	DatabaseNameChangedListener
						databaseNameListener = null;
	IEventInterestObject
						databaseNameEio = null;
    protected ReplNamedProperties
						m_replNamedProperties = null;	/** Named properties object */
	static ReplDatabase m_self = null;					/** Hook to retrieve the most recently created object via "get()" */
	static NameContext  m_nameTable = new NameContext();/** Name context for locating "other" ReplDatabase instances, keyed by trimmed, lower-cased display name */

	/********************************
	 * ReplDatabase constructor
	 * @param plugIn Juniper Plug-In object
	 * @param database Juniper JADatabase object
	 */
	public ReplDatabase(JAPlugIn plugIn
					 ,  JADatabase database
				   	 ) throws RemoteException
	{
		super(adjustName(database.getDisplayName()));

		m_jaPlugIn = plugIn;
		m_jaDatabase = database;
		m_databaseDisplayName = database.getDisplayName();
    	setDatabasePhysicalName(database.physicalName());
		m_eventBroker = m_replPlugIn.getEventBroker();
		m_eventBrokerLocal = m_jaPlugIn.getEventBrokerLocal();
		m_eventStream = m_replPlugIn.getEventStream();

		m_self = this;

		// Register listener for database name change events
		databaseNameListener = new DatabaseNameChangedListener(this);
		databaseNameEio = m_eventBrokerLocal.expressInterest(ELogFileNameChange.class,
											   databaseNameListener,
											   m_jaDatabase.remoteStub(),
											   m_eventStream);
	}


	/****************************************************
	 * Create arguments array to start up that ReplAgent and/or ReplServer for this database
	 * @return Vector of arguments specifying the -DBService arguments to use
	 */
	public Vector getReplDatabaseArgs(int dbEnablement) throws RemoteException
	{
        Vector replArgs = new Vector();

		try {
			// Ensure that the plug in has read the current replication property file before checking
			// whether it has a member replication server or agent.
			updateChildren(getDatabasePhysicalName(), getDatabaseDisplayName(), true);

			IReplNamedProperties		replNamedProperties = getReplNamedProperties();
			// Enablement 11 starts the replication server, 12 the replication agent
			if ( replNamedProperties.hasReplServer() && dbEnablement == 11 )
                       	{
				replArgs.addElement("-DBService");
				replArgs.addElement("replserv");
			}
			if ( replNamedProperties.hasReplAgent() && dbEnablement == 12 )
			{
				replArgs.addElement("-DBService");
				replArgs.addElement("replagent");
			}
		} catch( PropertyManager.PropertyException ex ) {
			m_replPlugIn.getLog().logErr(ex.getMessage());
		}

		return( replArgs );
	}//getReplDatabaseArgs()


	/*******************************
	 *
	 */
	public IReplDatabaseHandle getReplDatabaseHandle() throws RemoteException
	{
		return( this );
	}


	/*******************************
	 *
	 */
	public IReplDatabase getReplDatabase() throws RemoteException
	{
		return( this );
	}


	/*******************************
	 *
	 */
	public IReplPlugIn getReplPlugIn() throws RemoteException
	{
		return( m_replPlugIn );
	}


	public IJADatabase getDatabase() throws RemoteException
	{
		return( m_jaDatabase );
	}


	/*******************************
	 * Static access to current ReplDatabase object
	 */
	static ReplDatabase get()
	{
		return( m_self );
	}


	/*******************************
	 * Get name table for all default ReplDatabase objects
	 */
	protected NameContext getNameContext()
	{
		return( m_nameTable );
	}


	/**************************************
	 * Return adjusted name to use for table
	 * @param name Name to adjust
	 * @return Adjusted name
	 */
	private static String adjustName( String name )
	{
		return( name.trim().toLowerCase() );
	}


	/**************************************
	 * Find a ReplDatabase object by name given the database display name
	 * @param name Database display name
	 * @return Referenced ReplDatabase 
	 */
	public static ReplDatabase findReplDatabase( String name )
	{
		ReplDatabase replDatabase = null;

		try {
			replDatabase = (ReplDatabase)m_nameTable.get(adjustName(name));
		} catch ( Throwable t ) {
		}

		return replDatabase;
	}


	/*******************************
	 *
	 */
	public java.rmi.server.RemoteStub	remoteStub()
	{
		return( stub() );
	}


	/*******************************
	 * Return this object as an interface
	 */
	IReplDatabase evThis() {
		return( (IReplDatabase)remoteStub() );
	}


	/*******************************
	 * Return named properties object as an interface
	 * This is used in issuing events
	 */
	IReplNamedProperties namedPropertiesEvThis()  {
		return( ((ReplNamedProperties)getReplNamedProperties()).evThis() );
	}


	/*******************************
	 *
	 */
	public IJAPlugIn getPlugIn()
	{
		return( m_jaPlugIn );
	}


	/*******************************
	 * Update the replication category after the database path name may have changed
	 * This method does not force a read of the properties from disk
	 * @param databasePathName new database pathname
	 * @param client Client passed along with the issued events
	 */
	public void updateChildren(String databasePathName, Object client)
	throws RemoteException, PropertyManager.PropertyException {
		updateChildren(databasePathName, client, false);
	}


	/*******************************
	 * Update the replication category after the database path name may have changed
	 * @param databasePathName new database pathname
	 * @param client Client passed along with the issued events
	 * @param refreshRead force refresh read of the properties files (bypass property file dirty flag)
	 */
	public void updateChildren(String databasePathName, Object client, boolean refreshRead)
	throws RemoteException, PropertyManager.PropertyException {
		ReplNamedProperties			replNamedProperties = null;
		ReplDatabaseCategory		replDatabaseCategory = null;

		// If a category node exists, issue an event saying goodbye to it
		try {
			if ( getDatabasePhysicalName() != null ) {
				replNamedProperties = (ReplNamedProperties)getReplNamedProperties();
				replDatabaseCategory = getReplDatabaseCategory();
				if ( replDatabaseCategory != null )
					m_eventBroker.postEvent(new EReplCategoryDeleted(replDatabaseCategory.evThis()
																   , replDatabaseCategory
																   , client));
			}
		} catch( PropertyManager.PropertyException ex ) {
		}

		// Refresh property name and ReplNamedProperties object, in case they changed
		resetReplNamedProperties(databasePathName);

		// Update category node
		replNamedProperties = (ReplNamedProperties)getReplNamedProperties();
		if ( refreshRead )
			replNamedProperties.refreshRead();
		replDatabaseCategory = getReplDatabaseCategory();
		if ( replDatabaseCategory != null )
			m_eventBroker.postEvent(new EReplCategoryAdded(evThis(), replDatabaseCategory, replDatabaseCategory, client));
	}//updateChildren()


    Boolean m_isReplicationEnabled = null;

    /**********************
     * Reads the database enablement and caches whether replication is enabled
     * @return boolean state, true: enabled, false: disabled
     */
    protected boolean updateDatabaseEnablement()
    {
        boolean isReplicationEnabled = false;

        try {
            int enablement = m_jaDatabase.getDatabaseEnablement();
            if ((enablement == 11) ||
                (enablement == 12)) {
                isReplicationEnabled = true;
            }

            m_isReplicationEnabled = new Boolean(isReplicationEnabled);
        }
        catch (Exception e) {
            isReplicationEnabled = false;
        }
        return isReplicationEnabled;
    }


    /**********************
     * Gets the cached database enablement state, reading it on first use. See {@link #updateDatabaseEnablement}
     * to update this attribute.
     * @return boolean state, true: enabled, false: disabled
     */
    protected boolean getDatabaseEnablement()
    {
        boolean isReplicationEnabled = false;
        if (m_isReplicationEnabled == null) {
            isReplicationEnabled = updateDatabaseEnablement();
        }
        else
            isReplicationEnabled = m_isReplicationEnabled.booleanValue();

        return isReplicationEnabled;
    }//getDatabaseEnablement



    /*******************************
     * Return database Category object
	 */
	public ReplDatabaseCategory getReplDatabaseCategory()
	throws PropertyManager.PropertyException, RemoteException
	{
		return getReplDatabaseCategory(false);
	}


	/*******************************
	 * Return database Category object
	 */
	public ReplDatabaseCategory getReplDatabaseCategory(boolean forceCreate)
	throws PropertyManager.PropertyException, RemoteException
	{
		// First, get a current list of children
		boolean                     isReplicationEnabled = updateDatabaseEnablement();
		ReplDatabaseCategory        replCategory = null;
		ReplNamedProperties  		replNamedProperties = (ReplNamedProperties)getReplNamedProperties();
		Vector						replDatabaseCategoryChildren = replNamedProperties.getReplDatabaseCategoryChildren();

		// Create Category if there are children, replication is enabled or creation is forced.
		// *** THIS MAY CREATE AN EMPTY CATEGORY NODE
		if ( replDatabaseCategoryChildren != null && (replDatabaseCategoryChildren.size() > 0 || isReplicationEnabled || forceCreate ) )
        {
            String mmcNodeName = ReplPlugIn.mmcResources.getTranString("Site Replication");
            replCategory = new ReplDatabaseCategory(this, mmcNodeName, replDatabaseCategoryChildren);
        }

		return( replCategory );
	}


	/*******************************
	 *
	 */
	public Enumeration getChildren()
	throws RemoteException
	{
		SerializableEnumeration replDatabaseChildrenEnum = null;
		ReplDatabaseCategory	replDatabaseCategory = null;

		try {
			// Get replication category.
			replDatabaseCategory = getReplDatabaseCategory();
			if ( replDatabaseCategory != null ) {

				// Create enumeration on fly with only one element: the replication category.
				Vector						children = new Vector();
				children.addElement(replDatabaseCategory);
				replDatabaseChildrenEnum = new SerializableEnumeration(children);
			}

		} catch ( PropertyManager.PropertyException ex ) {
			m_replPlugIn.getLog().logErr(ex.getMessage());
			replDatabaseCategory = null;
		} catch ( RemoteException ex ) {
			m_replPlugIn.getLog().logErr(ex.getMessage());
			replDatabaseCategory = null;
		}

		return( replDatabaseChildrenEnum );
	}//getChildren()


	/*******************************
	 *
	 */
	public String getMMCClientClass() throws RemoteException
	{
		return( "com.galletro.vj.replication.ReplMMCDatabaseClient" );
	}


	/*******************************
	 * Return name of database as seen in MMC tree
	 * @return Simple database name
	 */
	public String getDisplayName() throws RemoteException
	{
		return getDisplayName(false);
	}//getDisplayName()


	/*******************************
	 * Return name of database as seen in MMC tree
	 * @param longName Include database and configuration names if true, else return simple database name
	 * @return Database display name
	 */
	public String getDisplayName(boolean longName)
	{
		synchronized( m_replPlugIn )
		{
			String name = "UNKNOWN";

			try {
				if ( !longName ) {
					name = m_databaseDisplayName;
				} else {
					name = m_jaDatabase.getDisplayName(true)
						 + "." + m_jaDatabase.getCurrentConfiguration().getDisplayName();
				}
			} catch ( RemoteException ex ) {
				ProLog.logX(ex, "Fathom Replication: Cannot retrieve database display name.");
			}

			return name;
		}
	}//getDisplayName()


	/*******************************
	 *
	 */
	public IPropertyManagerRemote getPropertyManager() throws RemoteException
	{
		return( getPlugInPropertyManager() );
	}


	/*******************************
	 *
	 */
	public String getPropFileName() throws RemoteException
	{
		return( getPropertyFileName() );
	}


	/*******************************
	 *
	 */
	public String getDatabaseDisplayName()
	{
		return( m_databaseDisplayName );
	}

	/*******************************
	 *
	 */
	public String getDatabasePhysicalName()
	{
		return( m_databasePhysicalName );
	}

	/*******************************
	 *
	 */
	public void setDatabasePhysicalName( String databasePhysicalName )
	{
		if (	( databasePhysicalName != null )
			 && ( databasePhysicalName.endsWith(DB_EXT) )
		   )
			databasePhysicalName = databasePhysicalName.substring( 0, databasePhysicalName.length()-DB_EXT.length());

		m_databasePhysicalName = databasePhysicalName;
	}

	/*******************************
	 *
	 */
	public String toString() {
		return( getDatabaseDisplayName() );
	}


	/**
	 * Return absolute path for specified file name, using canonical name (absolute name w/o symbolic links, redundant separators, ".."s, ".").
	 * @param filename Filename with possible partial path
	 * @return Canonical filename, or filename if it is absolute or no canonical path exists
	 */
	public static String getAbsolutePath(String filename)
	{
		if ( filename == null )
			filename = "";

		try {
			if ( filename.trim().length() > 0 ) {
				File f = new File(filename);

				// If already absolute, use as is
				// Otherwise, compute canonical name and use it (on IOException, keep the non-absolute name)
				if ( !f.isAbsolute() )
					filename = f.getCanonicalPath();
			}
		} catch ( IOException ex ) {
		}

		return( filename );
	}


	/**
	 * Return name of the property filename associated with the database
	 * @return Name of the property filename
	 */
	public String getPropertyFileName() 
	{
		String databaseName = getDatabasePhysicalName();
		if ( databaseName != null )
			databaseName += REPLPROP_EXT;

		return( databaseName );
	}//getPropertyFileName()


	/*******************************
	 *
	 */
	public void resetReplNamedProperties(String databasePathName)
	{
      setDatabasePhysicalName(databasePathName);
		m_replNamedProperties = null;
	}


	/*******************************
	 * Return ReplNamedProperties, the Replication Properties Manager Interface object
	 */
	public IReplNamedProperties getReplNamedProperties()
	{
		try {
			if ( m_replNamedProperties == null ) {
				String path = getAbsolutePath(getPropertyFileName());
				m_replNamedProperties = ReplNamedProperties.instantiate(this, path);
			}
		} catch ( RemoteException ex ) {
			ProLog.logX(ex, "Fathom Replication: Cannot retrieve replication property file.");
		}

		return( m_replNamedProperties );
	}


	/*******************************
	 * Return internal Property Manager
	 */
	public ReplProperties getReplProperties() {
		return( (ReplProperties)getPlugInPropertyManager() );
	}


	/*******************************
	 * Return internal Property Manager
	 */
	public PropertyManager getPlugInPropertyManager() {
		ReplNamedProperties   replNamedProperties = (ReplNamedProperties)getReplNamedProperties();
		ReplProperties        replProperties = null;

		try {
			replProperties = replNamedProperties.getReplProperties();
		} catch ( PropertyManager.PropertyException ex ) {
			replProperties = null;
			ReplPlugIn.get().getLog().logErr(ex.getMessage());
		}

		return( replProperties );
	}


	/***********************************************************************************************
	 ***********************************************************************************************
	 *
	 * Event handler processing methods (public and overriding)
	 *
	 ***********************************************************************************************
	 *
	 ***********************************************************************************************
     * Class to process File name change events
	 */
	class DatabaseNameChangedListener extends EventListener
	{
		ReplDatabase m_replDatabase = null;

		/*******************************
 		 * Constructor
 		 */
		public DatabaseNameChangedListener( ReplDatabase replDatabase )
		{
			m_replDatabase = replDatabase;
		}

		/*******************************
 		 * Handle file name change events
		 */
		public synchronized void processEvent( IEventObject event )
		{
			ELogFileNameChange		nameEvent = (ELogFileNameChange)event;
			Object					issuer = null;
			Object					client = null;
			String					newDatabaseName = null;
			String					oldDatabaseName = null;
			String					newAbsoluteDatabaseName = null;
			String					oldAbsoluteDatabaseName = null;
			IJADatabase				jaDatabase;

			try {
				issuer = event.issuer();
				if ( !(issuer instanceof IJADatabase) )
					return;

				jaDatabase = (IJADatabase)issuer;
				client = jaDatabase.getDisplayName();

				newDatabaseName = jaDatabase.getDatabaseFileName();
				oldDatabaseName = m_replDatabase.getDatabasePhysicalName();

				if ( newDatabaseName != null && !newDatabaseName.endsWith(DB_EXT) )
					newDatabaseName += DB_EXT;
				if ( oldDatabaseName != null && !oldDatabaseName.endsWith(DB_EXT) )
					oldDatabaseName += DB_EXT;
				newAbsoluteDatabaseName = getAbsolutePath(newDatabaseName);
				oldAbsoluteDatabaseName = getAbsolutePath(oldDatabaseName);

				if ( !oldAbsoluteDatabaseName.equals(newAbsoluteDatabaseName) )
					m_replDatabase.updateChildren(newAbsoluteDatabaseName, client);

			} catch ( PropertyManager.PropertyException ex ) {
				m_replPlugIn.getLog().logErr(4, "Fathom Replication: Error processing database physical name change.");
			} catch ( RemoteException ex ) {
				m_replPlugIn.getLog().logErr(4, "Fathom Replication: Error processing database physical name change.");
			}

			return;
		}//processEvent
	}//class DatabaseNameChangedListener

}//class ReplDatabase
