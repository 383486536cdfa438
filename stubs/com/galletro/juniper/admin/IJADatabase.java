// Stand-in for the database-admin plug-in's database interface, as the plug-in calls it.
package com.galletro.juniper.admin;

import java.rmi.RemoteException;

/**
 * A database of the database administration plug-in.
 */
public interface IJADatabase
{
    /** The database's name in the console */
    public String getDisplayName() throws RemoteException;

    /** The path of the database file */
    public String getDatabaseFileName() throws RemoteException;
}
