// Stand-in for the host framework's event that a property file was changed by another writer.
package com.galletro.common.property;

import com.galletro.common.networkevents.EventObject;

/**
 * Posted by a property manager whose file was changed other than by its own save.
 */
public class ERenegadePropertyFileChange extends EventObject
{
    /** The changed file, as the manager loaded it */
    private String m_propertyFileName = null;

    public ERenegadePropertyFileChange(PropertyManager issuer, String propertyFileName)
    {
        super(issuer);
        m_propertyFileName = propertyFileName;
    }

    public String getPropertyFileName()
    {
        return m_propertyFileName;
    }
}
