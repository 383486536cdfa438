// Stand-in for the host framework's event base class: a working replacement.
package com.galletro.common.networkevents;

import java.util.Date;

/**
 * Base of every event: it knows its issuer, its class and when it was made.
 */
public class EventObject implements IEventObject
{
    /** The object that issued the event */
    private Object m_issuer = null;

    /** When the event was made */
    private Date m_timeIssued = new Date();

    public EventObject(Object issuer)
    {
        m_issuer = issuer;
    }

    public Object issuer()
    {
        return m_issuer;
    }

    public Class classDef()
    {
        return getClass();
    }

    public String description()
    {
        return eventTypeString() + " issued by " + issuerName() + " at " + m_timeIssued;
    }

    public String eventTypeString()
    {
        return getClass().getName();
    }

    /**
     * Events of this base are delivered in turn, never ahead of others.
     */
    public boolean expedite()
    {
        return false;
    }

    public String issuerName()
    {
        return String.valueOf(m_issuer);
    }

    public Date timeIssued()
    {
        return (Date)m_timeIssued.clone();
    }
}
