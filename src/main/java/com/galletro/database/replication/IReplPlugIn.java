/*
 * Defines the remote plug-in interface that replication objects return from getReplPlugIn,
 * exposing the administration server, event broker, event stream, license manager and operating
 * system name, plus the group, property and category name strings that the replication classes
 * share.
 */
package com.galletro.database.replication;

import com.galletro.chimera.adminserver.IAdministrationServer;
import com.galletro.chimera.common.IChimeraRemoteObject;
import com.galletro.common.licensemgr.ILicenseMgr;
import com.galletro.common.networkevents.IEventBroker;
import com.galletro.common.networkevents.IEventStream;

import java.rmi.RemoteException;

public interface IReplPlugIn extends IChimeraRemoteObject {

    String getOS() throws RemoteException;

    IAdministrationServer getAdminServer() throws RemoteException;
    IEventBroker getEventBroker() throws RemoteException;
    IEventStream getEventStream() throws RemoteException;
    IReplPlugIn getPlugIn() throws RemoteException;
    ILicenseMgr getLicenseManager() throws RemoteException;

    /**
     * Group names used to build keys; ReplControlAgent joins CONTROL_AGENT_GROUP, a dot and a
     * display name, so a display name such as Agent-1 gives the group "Control-Agent.Agent-1".
     */
    public static final String AGENT_GROUP = "Agent";
    public static final String SERVER_GROUP = "Server";
    public static final String TRANSITION_GROUP = "Transition";
    public static final String CONTROL_AGENT_GROUP = "Control-Agent";
    public static final String CONTROL_AGENT_PROP = "Control-Agents";
    public static final String NAME_PROP = "Name";

    public static final String AGENT_CATEGORY = "ReplAgentCategory";
    public static final String CONTROL_AGENT_CATEGORY = "ReplCtlAgentCategory";
    public static final String SERVER_CATEGORY	= "ReplServerCategory";
    public static final String TRANSITION_CATEGORY = "ReplTransitionCategory";
    public static final String PRODUCT_NAME = "Fathom Replication";
}
