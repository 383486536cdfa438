package com.galletro.database.replication;

import com.galletro.chimera.common.ChimeraHierarchyCategory;
import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.chimera.util.SerializableEnumeration;
import com.galletro.common.log.ProLog;
import com.galletro.common.property.PropertyManager;
import com.galletro.juniper.admin.IJADatabase;
import com.galletro.juniper.admin.IReplDatabaseHandle;

import java.rmi.RemoteException;
import java.rmi.server.RemoteStub;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Plug-In ReplDatabaseCategory object
 * Identifies a Replication Category node in the MMC
 */
public class ReplDatabaseCategory
      extends ChimeraHierarchyCategory
		implements IReplDatabaseCategory
{
	/** Juniper database object */
	IJADatabase			m_jaDatabase = null;

	/** Plug-In database object */
	IReplDatabaseHandle m_replDatabase = null;

	/*******************************
	 * Constructor
	 */
	public ReplDatabaseCategory(ReplDatabase database, String name, Vector children)
	throws RemoteException
	{
		super(name, children);

		m_replDatabase = database;
		m_jaDatabase = database.getDatabase();
	}


	/*******************************
	 * Return MMC client name to present the node in the tree
	 */
	public String getMMCClientClass() {
		return( "com.galletro.vj.replication.ReplMMCCategoryClient" );
	}


	/*******************************
	 * Return database object
	 */
	public IReplDatabaseHandle getReplDatabaseHandle() {
		return( m_replDatabase );
	}


	/*******************************
	 * Return database object
	 */
	public IReplDatabase getReplDatabase() {
		return( (IReplDatabase)m_replDatabase );
	}


	/*******************************
	 *
	 */
	public IReplPlugIn getReplPlugIn() throws RemoteException
	{
		return( ((IReplDatabase)m_replDatabase).getReplPlugIn() );
	}


	/*******************************
	 *
	 */
	public IReplNamedProperties getReplNamedProperties() throws RemoteException
	{
		return getReplDatabase().getReplNamedProperties();
	}


	/*******************************
	 * Return this object as an interface
	 */
	IReplDatabaseCategory evThis() {
		return( (IReplDatabaseCategory)remoteStub() );
	}


	/*******************************
	 * 
	 */
	public java.rmi.server.RemoteStub	remoteStub()
	{
		return( stub() );
	}


	/*******************************
 	 * New child names are not generated; always returns null.
	 */
	public java.lang.String	makeNewChildName()
	throws RemoteException
	{
		return( null );
	}

 
	/*******************************
	 * Return whether the specified name is already used
	 */
	public boolean	childNameUsed( java.lang.String childName )
	throws RemoteException
	{
		// Unimplemented
		return( false );
	}


	/**********************
	 * Create a new child of the specified class and return it.
	 * @param childName New child name
	 * @param data Unused
	 * @param client Client passed along with the issued event
	 * @return Child object associated with the specified child name
	 */
	public IChimeraHierarchy createChild(	  java.lang.String childName
										, java.lang.Object data
										, java.lang.Object client
									  )
	throws RemoteException
	{
		synchronized( getReplPlugIn() )
		{
			IChimeraHierarchy child = null;

			try {
				ReplNamedProperties  replNamedProperties = (ReplNamedProperties)getReplNamedProperties();
				EReplChildAdded childEvent = null;

				if ( childName.equalsIgnoreCase("Agent") ) {
					child = ReplAgent.instantiateNew(replNamedProperties, childName, client);
					childEvent = new EReplAgentAdded(replNamedProperties.evThis(), this, child, client);
				} else
				if ( childName.equalsIgnoreCase("Server") )	{
					child = ReplServer.instantiateNew(replNamedProperties, childName, client);
					childEvent = new EReplServerAdded(replNamedProperties.evThis(), this, child, client);
				} else
				if ( childName.equalsIgnoreCase("Transition") )	{
					child = ReplTransition.instantiateNew(replNamedProperties, childName, client);
					childEvent = new EReplTransitionAdded(replNamedProperties.evThis(), this, child, client);
				}

				// Notify everyone.
				ReplPlugIn.get().getEventBroker().postEvent(childEvent);

			} catch ( Exception ex ) {				
				String msg = "Error creating " + childName + " object.";
				ProLog.logX(ex, "Fathom Replication: " + msg);
				throw new java.rmi.RemoteException(msg + ": " + ex.getMessage());
			}

			return( child );
		}
	}


	/*******************************
	 * Return enumeration of children
	 * @return Enumeration of children
	 */
	public java.util.Enumeration getChildren()
	throws RemoteException
	{
		SerializableEnumeration children = null;
		Vector					 childrenVector = null;

		try {
			// Get children
			ReplNamedProperties replNamedProperties = (ReplNamedProperties)getReplNamedProperties();
			childrenVector = replNamedProperties.getReplDatabaseCategoryChildren();

		} catch ( PropertyManager.PropertyException ex ) {
			ProLog.logX(ex, "Fathom Replication: Cannot retrieve replication database category children.");
		}

		children = new SerializableEnumeration(childrenVector);

		return( children );
	}//getChildren()


}
