/*
 * Admin-server plugin that is also a remote object. init stores the IAdministrationServer, and
 * later calls such as getOS, getEventBroker, getEventStream and getLicenseManager delegate to it.
 * The most recently constructed instance is kept in a static field and returned by get and
 * getPlugIn, and the message bundles and log are shared statics. The methods that use adminServer
 * need init to have run first, since adminServer starts as null.
 */
package com.galletro.database.replication;

import com.galletro.chimera.adminserver.AdminServer;
import com.galletro.chimera.adminserver.IAdminLicenseCheck;
import com.galletro.chimera.adminserver.IAdministrationServer;
import com.galletro.chimera.adminserver.IServerPlugin;
import com.galletro.chimera.adminserver.ServerPluginInfo;
import com.galletro.chimera.common.ChimeraRemoteObject;
import com.galletro.chimera.log.ConnectionManagerLog;
import com.galletro.common.licensemgr.ILicenseMgr;
import com.galletro.common.licensemgr.LicenseMgr;
import com.galletro.common.log.ProLog;
import com.galletro.common.networkevents.IEventBroker;
import com.galletro.common.networkevents.IEventStream;
import com.galletro.international.resources.ProgressResources;
import com.galletro.mf.IComponentName;
import com.galletro.mf.PluginLifecycleAdapter;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

public class ReplPlugIn
extends ChimeraRemoteObject
implements IReplPlugIn,
IServerPlugin,
IAdminLicenseCheck {
    private PluginLifecycleAdapter lifecycleAdapter;
    private IComponentName componentName;
    /**
     * Shared by all instances and null until init runs, so the delegating methods throw
     * NullPointerException if called earlier.
     */
    protected static IAdministrationServer adminServer = null;
    /**
     * Holds the last instance built; each constructor call overwrites it.
     */
    private static ReplPlugIn self = null;
    public static ConnectionManagerLog theLog = ConnectionManagerLog.get();
    static ProgressResources replResources = (ProgressResources)ProgressResources.getBundle("com.galletro.international.messages.RPLMsgBundle");
    static ProgressResources mmcResources = (ProgressResources)ProgressResources.getBundle("com.galletro.international.messages.MMCMsgBundle");

    static ProgressResources replResources() {
        return replResources;
    }

    static ProgressResources mmcResources() {
        return mmcResources;
    }

    public static ReplPlugIn get() {
        return self;
    }

    public ReplPlugIn() throws RemoteException {
        self = this;
    }

    /**
     * Re-fetches the log if the public theLog field has been set to null.
     */
    public static ConnectionManagerLog getLog() {
        if (theLog == null) {
            theLog = ConnectionManagerLog.get();
        }
        return theLog;
    }

    /**
     * Appends "21" and "22" to the caller's vector, then returns true only if some entry parses as
     * the integer 0, skipping entries that are not numbers. For example, ["5","x","0"] plus the
     * two codes gives true, while ["5"] gives false, since 5, 21 and 22 are all nonzero. A
     * non-String element causes ClassCastException.
     */
    public boolean adminLicenseCheck(String licensedFeatures, Vector features) throws LicenseMgr.NotLicensed,
    LicenseMgr.CannotContactLicenseMgr,
    LicenseMgr.NoSuchProduct,
    LicenseMgr.ProductExpired,
    LicenseMgr.LicenseError {
        boolean fOk = false;
        features.addElement("21");
        features.addElement("22");
        for (int i = 0; i < features.size(); ++i) {
            String name = (String)features.elementAt(i);
            try {
                int testID = new Integer(name);
                if (testID != 0) continue;
                fOk = true;
                continue;
            }
            catch (NumberFormatException ignored) {
                continue;
            }
        }
        return fOk;
    }

    public void run() {
    }

    /**
     * Stores the server in the shared static field so every instance sees it, and always reports
     * success.
     */
    public boolean init(ServerPluginInfo serverPluginInfo, IAdministrationServer server) {
        adminServer = server;
        return true;
    }

    public void shutdown() {
    }

    /**
     * Returns this plugin whatever user name and password are passed.
     */
    public Remote getRemoteObject(String inUserName, String inPassword) {
        return this;
    }

    public String getOS() throws RemoteException {
        return adminServer.getOS();
    }

    public IAdministrationServer getAdminServer() throws RemoteException {
        return adminServer;
    }

    /**
     * Logs the RemoteException and returns null instead of propagating it, so callers must handle
     * a null broker.
     */
    public synchronized IEventBroker getEventBroker() {
        try {
            return adminServer.getEventBroker();
        }
        catch (RemoteException r) {
            ProLog.logX(r, "Fathom Replication: Error attempting to retrieve the event broker from the AdminServer.");
            return null;
        }
    }

    /**
     * RemoteException is declared, but a failure from the admin server is logged and turned into a
     * null return.
     */
    public synchronized IEventStream getEventStream() throws RemoteException {
        try {
            return adminServer.getEventStream();
        }
        catch (RemoteException r) {
            ProLog.logX(r, "Fathom Replication: Error attempting to retrieve the event stream from the AdminServer.");
            return null;
        }
    }

    public IReplPlugIn getPlugIn() throws RemoteException {
        return self;
    }

    public synchronized ILicenseMgr getLicenseManager() throws RemoteException {
        // The cast requires that the server passed to init is an AdminServer; any other
        // implementation gives ClassCastException.
        return ((AdminServer)adminServer).getLicenseManager();
    }

    public String getMMCClientClass() throws RemoteException {
        return null;
    }

    public String getPluginId() {
        return "Fathom Replication";
    }
}
