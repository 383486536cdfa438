// Stand-in for the host's event that a database's file moved; its issuer is the database.
package com.galletro.common.log;

import com.galletro.common.networkevents.EventObject;

/**
 * Posted when the file of the issuing database moves.
 */
public class ELogFileNameChange extends EventObject
{
    public ELogFileNameChange(Object issuer)
    {
        super(issuer);
    }
}
