// Stand-in for the database-admin plug-in's handle on a database's replication object.
package com.galletro.juniper.admin;

import java.rmi.Remote;

/**
 * The replication side of a database, as the database administration plug-in holds it.
 */
public interface IReplDatabaseHandle extends Remote
{
}
