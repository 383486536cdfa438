// Stand-in for the host framework's event that a property file was written.
package com.galletro.common.property;

import com.galletro.common.networkevents.EventObject;

/**
 * Posted after the issuer's properties were saved.
 */
public class EPropertiesChanged extends EventObject
{
    /**
     * @param data what changed; the replication plug-in passes none
     */
    public EPropertiesChanged(Object issuer, Object data)
    {
        super(issuer);
    }
}
