// Stand-in for the host framework's enumeration that can be sent over Java RMI.
package com.galletro.chimera.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * An enumeration of a vector's elements that is sent by value. A null vector gives no elements.
 */
public class SerializableEnumeration implements Enumeration, Serializable
{
    /** The elements */
    private Vector m_elements = null;

    /** Index of the next element */
    private int m_next = 0;

    public SerializableEnumeration(Vector elements)
    {
        m_elements = (elements == null) ? new Vector() : elements;
    }

    public boolean hasMoreElements()
    {
        return m_next < m_elements.size();
    }

    public Object nextElement()
    {
        if (!hasMoreElements())
        {
            throw new NoSuchElementException();
        }
        return m_elements.elementAt(m_next++);
    }
}
