// Stand-in for the database-admin plug-in of the host: a plain replacement holding the local
// event broker on which its databases post their events.
package com.galletro.juniper.admin;

import com.galletro.common.networkevents.EventBroker;

/**
 * The database administration plug-in.
 */
public class JAPlugIn implements IJAPlugIn
{
    /** The broker of the plug-in's own events */
    private EventBroker m_eventBrokerLocal = new EventBroker();

    public EventBroker getEventBrokerLocal()
    {
        return m_eventBrokerLocal;
    }

    /**
     * The plug-in's name, given as the source of notifications.
     */
    public static String getCanonicalName()
    {
        return JAPlugIn.class.getCanonicalName();
    }
}
