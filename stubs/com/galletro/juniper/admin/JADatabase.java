// Stand-in for a database of the host's database-admin plug-in: a plain replacement with a
// display name, a file, an enablement (11 replication server, 12 replication agent) and a current
// configuration. It is no RMI object, so its events name the object itself as issuer.
package com.galletro.juniper.admin;

import com.galletro.common.log.ELogFileNameChange;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * A database of the database administration plug-in.
 */
public class JADatabase implements IJADatabase
{
    /** Every database, by display name */
    private static Hashtable m_databases = new Hashtable();

    /** The plug-in the database belongs to */
    private JAPlugIn m_plugIn = null;

    /** The database's name in the console */
    private String m_displayName = null;

    /** The path of the database file */
    private String m_fileName = null;

    /** What the database is started as */
    private int m_enablement = 0;

    /** The configuration the database runs with */
    private Configuration m_currentConfiguration = new Configuration("defaultConfiguration");

    /**
     * A named set of start-up settings of a database.
     */
    public static class Configuration
    {
        private String m_name = null;

        Configuration(String name)
        {
            m_name = name;
        }

        public String getDisplayName()
        {
            return m_name;
        }
    }

    public JADatabase(JAPlugIn plugIn, String displayName, String fileName, int enablement)
    {
        m_plugIn = plugIn;
        m_displayName = displayName;
        m_fileName = fileName;
        m_enablement = enablement;
        m_databases.put(displayName, this);
    }

    /**
     * The database of that display name, or null.
     */
    public static JADatabase findDatabase(String name)
    {
        return (JADatabase)m_databases.get(name);
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    /**
     * @param longName if true, the path of the database file, else the display name
     */
    public String getDisplayName(boolean longName) throws RemoteException
    {
        return longName ? m_fileName : m_displayName;
    }

    public String physicalName()
    {
        return m_fileName;
    }

    public String getDatabaseFileName()
    {
        return m_fileName;
    }

    public int getDatabaseEnablement()
    {
        return m_enablement;
    }

    public Configuration getCurrentConfiguration()
    {
        return m_currentConfiguration;
    }

    /**
     * The object the database's events name as issuer.
     */
    public Object remoteStub()
    {
        return this;
    }

    /**
     * Tells the database that its file moved, and posts ELogFileNameChange on the plug-in's
     * local broker.
     */
    public void setDatabaseFileName(String fileName) throws RemoteException
    {
        m_fileName = fileName;
        m_plugIn.getEventBrokerLocal().postEvent(new ELogFileNameChange(this));
    }
}
