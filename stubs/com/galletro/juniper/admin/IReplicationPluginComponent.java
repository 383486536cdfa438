// Stand-in for the database-admin plug-in's interface of the replication component.
package com.galletro.juniper.admin;

/**
 * The replication component whose methods the console calls.
 */
public interface IReplicationPluginComponent
{
}
