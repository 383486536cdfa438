/*
 * Server-side dispatcher for the six no-argument remote methods of ReplPlugIn. dispatch maps an
 * incoming call to a method number, calls that method on the target object and writes its return
 * value to the call's result stream. A call arrives either with a non-negative operation number,
 * which is checked against the interface hash, or with a negative number and a per-method hash
 * that selects the method. The operations table lists the matching signatures in the same order as
 * the switch cases.
 */
package com.galletro.database.replication;

import com.galletro.chimera.adminserver.IAdministrationServer;
import com.galletro.common.licensemgr.ILicenseMgr;
import com.galletro.common.networkevents.IEventBroker;
import com.galletro.common.networkevents.IEventStream;

import java.io.IOException;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class ReplPlugIn_Skel
implements Skeleton {
    /**
     * Signature order must match the case numbers in dispatch: index 0 is getAdminServer and index
     * 5 is getPlugIn.
     */
    private static final Operation[] operations = new Operation[]{new Operation("com.galletro.chimera.adminserver.IAdministrationServer getAdminServer()"), new Operation("com.galletro.common.networkevents.IEventBroker getEventBroker()"), new Operation("com.galletro.common.networkevents.IEventStream getEventStream()"), new Operation("com.galletro.common.licensemgr.ILicenseMgr getLicenseManager()"), new Operation("java.lang.String getOS()"), new Operation("com.galletro.database.replication.IReplPlugIn getPlugIn()")};
    /**
     * The interface hash expected on operation-number calls; the same value appears as a literal
     * in dispatch.
     */
    private static final long interfaceHash = 9120549144547777979L;

    public void dispatch(Remote remote, RemoteCall remoteCall, int methodNumber, long hash) throws Exception {
        // A negative method number means the method is identified by its hash.
        if (methodNumber < 0) {
            // Each known hash maps to one case number, and an unknown hash is rejected before any
            // method runs.
            if (hash == 27252611317690136L) {
                methodNumber = 0;
            } else if (hash == 8958444205335626089L) {
                methodNumber = 1;
            } else if (hash == -2772077442270875817L) {
                methodNumber = 2;
            } else if (hash == -4952785514262321471L) {
                methodNumber = 3;
            } else if (hash == -3434048951873438376L) {
                methodNumber = 4;
            } else if (hash == 6875532282336488654L) {
                methodNumber = 5;
            } else {
                throw new UnmarshalException("invalid method hash");
            }
        } else if (hash != 9120549144547777979L) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // Throws ClassCastException if the target object is not a ReplPlugIn.
        ReplPlugIn server = (ReplPlugIn)remote;
        switch (methodNumber) {
            case 0: {
                // The method takes no arguments, so the input stream is released before the method
                // runs.
                remoteCall.releaseInputStream();
                IAdministrationServer object = server.getAdminServer();
                try {
                    // getResultStream(true) marks a normal return before the value is written. An
                    // exception thrown by the server method instead propagates out of dispatch,
                    // and no result stream is opened.
                    ObjectOutput out = remoteCall.getResultStream(true);
                    out.writeObject(object);
                }
                catch (IOException ioe) {
                    // A failure while writing the result becomes MarshalException.
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 1: {
                remoteCall.releaseInputStream();
                // getEventBroker may return null after logging, and that null is written as the
                // result.
                IEventBroker object = server.getEventBroker();
                try {
                    ObjectOutput out = remoteCall.getResultStream(true);
                    out.writeObject(object);
                }
                catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 2: {
                remoteCall.releaseInputStream();
                // getEventStream also returns null on an admin-server failure, and the null is
                // written as the result.
                IEventStream object = server.getEventStream();
                try {
                    ObjectOutput out = remoteCall.getResultStream(true);
                    out.writeObject(object);
                }
                catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 3: {
                remoteCall.releaseInputStream();
                ILicenseMgr object = server.getLicenseManager();
                try {
                    ObjectOutput out = remoteCall.getResultStream(true);
                    out.writeObject(object);
                }
                catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 4: {
                remoteCall.releaseInputStream();
                // The String result is written as an object, like the other return values.
                String object = server.getOS();
                try {
                    ObjectOutput out = remoteCall.getResultStream(true);
                    out.writeObject((Object)object);
                }
                catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }
            case 5: {
                remoteCall.releaseInputStream();
                // Returns the static last-built instance, which need not be the target object the
                // call arrived on.
                IReplPlugIn object = server.getPlugIn();
                try {
                    ObjectOutput out = remoteCall.getResultStream(true);
                    out.writeObject(object);
                }
                catch (IOException ioe) {
                    throw new MarshalException("error marshalling return", ioe);
                }
                break;
            }
            default: {
                // Reached only by a non-negative number above 5, since the hash lookup yields only
                // 0 to 5.
                throw new UnmarshalException("invalid method number");
            }
        }
    }

    /**
     * Returns a copy of the array, so callers cannot reorder or replace entries in the shared
     * table.
     */
    public Operation[] getOperations() {
        return (Operation[])operations.clone();
    }
}
