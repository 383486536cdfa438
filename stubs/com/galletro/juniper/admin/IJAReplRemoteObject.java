// Stand-in for the database-admin plug-in's remote interface of replication objects.
package com.galletro.juniper.admin;

import java.rmi.Remote;

/**
 * A replication object the database administration plug-in reaches over Java RMI.
 */
public interface IJAReplRemoteObject extends Remote
{
}
