// Stand-in for the host framework's name registry: a working name-to-object table.
package com.galletro.chimera.common;

import java.util.Hashtable;

/**
 * A table of named objects. Binding a name again replaces its entry.
 */
public class NameContext
{
    /** Name to object */
    private Hashtable m_table = new Hashtable();

    /**
     * Binds the object to the name.
     */
    public void bind(String name, Object object)
    {
        m_table.put(name, object);
    }

    /**
     * The object bound to the name, or null.
     */
    public Object get(String name)
    {
        return m_table.get(name);
    }
}
