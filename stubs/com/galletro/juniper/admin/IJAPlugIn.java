// Stand-in for the database-admin plug-in's interface.
package com.galletro.juniper.admin;

/**
 * The database administration plug-in of the administration server.
 */
public interface IJAPlugIn
{
}
