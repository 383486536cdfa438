// Stand-in for the administration server (the host program): a plain replacement holding the
// event broker, event stream and licence manager that the plug-in asks it for.
package com.galletro.chimera.adminserver;

import com.galletro.common.licensemgr.ILicenseMgr;
import com.galletro.common.licensemgr.LicenseMgr;
import com.galletro.common.networkevents.EventBroker;
import com.galletro.common.networkevents.IEventBroker;
import com.galletro.common.networkevents.IEventStream;

/**
 * The administration server, as far as the plug-in uses it.
 */
public class AdminServer implements IAdministrationServer
{
    /** The server's event broker */
    private EventBroker m_eventBroker = new EventBroker();

    /** The server's event stream */
    private IEventStream m_eventStream = new IEventStream() {};

    /** The licence manager */
    private ILicenseMgr m_licenseManager = new LicenseMgr();

    public String getOS()
    {
        return System.getProperty("os.name");
    }

    public IEventBroker getEventBroker()
    {
        return m_eventBroker;
    }

    public IEventStream getEventStream()
    {
        return m_eventStream;
    }

    public ILicenseMgr getLicenseManager()
    {
        return m_licenseManager;
    }
}
