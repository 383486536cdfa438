/*
 * Client-side proxy for a remote replication database with five methods: four getters and
 * updateChildren, each forwarded through the inherited remote reference. A static initializer
 * chooses once between two protocols. One is the reflective RemoteRef.invoke, keyed by a Method
 * and a per-method hash. The other is the older RemoteCall protocol, keyed by an opnum into
 * operations and the interface hash. updateChildren is the only method that writes arguments or
 * returns nothing, and the only one that lets a checked PropertyException through unwrapped.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraRemoteObject;
import com.galletro.common.property.PropertyManager;
import com.galletro.juniper.admin.IJADatabase;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * RMI stub of ReplDatabase: the methods of its remote interfaces, sorted by name. A method hash is
 * the one RMI computes from the method's name and descriptor.
 */
public final class ReplDatabase_Stub
extends RemoteStub
implements IReplDatabase, IChimeraRemoteObject {
    /**
     * The index in this array is the opnum passed to newCall, from 0 for getDatabase to 4 for
     * updateChildren. Its order must match the dispatch on the other side.
     */
    private static final Operation[] operations = new Operation[]{new Operation("com.galletro.juniper.admin.IJADatabase getDatabase()"), new Operation("com.galletro.database.replication.IReplDatabase getReplDatabase()"), new Operation("com.galletro.database.replication.IReplNamedProperties getReplNamedProperties()"), new Operation("com.galletro.database.replication.IReplPlugIn getReplPlugIn()"), new Operation("void updateChildren(java.lang.String, java.lang.Object, boolean)")};
    /**
     * Repeated as a literal in every newCall below, so a change here must be made there as well.
     */
    private static final long interfaceHash = -7853748033765358263L;
    /**
     * Must be the same in the class on both ends, or deserializing the stub fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2L;
    /**
     * False if RemoteRef lacks the reflective invoke or if any Method lookup in the static
     * initializer fails.
     */
    private static boolean useNewInvoke;
    private static Method $method_getDatabase_0;
    private static Method $method_getReplDatabase_1;
    private static Method $method_getReplNamedProperties_2;
    private static Method $method_getReplPlugIn_3;
    private static Method $method_updateChildren_4;

    /**
     * The inherited ref stays null, so calls fail until deserialization restores it.
     */
    public ReplDatabase_Stub() {
    }

    /**
     * Every method below calls through the reference stored here.
     */
    public ReplDatabase_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    public IJADatabase getDatabase() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getDatabase_0, null, 9169373015743104637L);
                return (IJADatabase)result;
            }
            // Opnum 0. A reply that is not an IJADatabase raises ClassCastException, which passes
            // through unwrapped.
            RemoteCall call = this.ref.newCall(this, operations, 0, -7853748033765358263L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (IJADatabase)object;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                // The returned object's class could not be loaded on this side.
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public IReplDatabase getReplDatabase() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getReplDatabase_1, null, -5142190437922672156L);
                return (IReplDatabase)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 1, -7853748033765358263L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (IReplDatabase)object;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public IReplNamedProperties getReplNamedProperties() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getReplNamedProperties_2, null, -3201686380372953256L);
                return (IReplNamedProperties)result;
            }
            // Opnum 2 must stay the index of getReplNamedProperties in operations.
            RemoteCall call = this.ref.newCall(this, operations, 2, -7853748033765358263L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (IReplNamedProperties)object;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public IReplPlugIn getReplPlugIn() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getReplPlugIn_3, null, 254331400189720067L);
                return (IReplPlugIn)result;
            }
            // Opnum 3. The Method for the reflective path comes from IReplRemoteObject.
            RemoteCall call = this.ref.newCall(this, operations, 3, -7853748033765358263L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (IReplPlugIn)object;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                this.ref.done(call);
            }
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void updateChildren(String name, Object value, boolean isFinal) throws RemoteException, PropertyManager.PropertyException {
        try {
            if (useNewInvoke) {
                // isFinal is boxed with Boolean.valueOf for the reflective path. The result of
                // invoke is ignored because the method is void.
                this.ref.invoke(this, $method_updateChildren_4, new Object[]{name, value, Boolean.valueOf(isFinal)}, 2459516532755515137L);
                return;
            }
            RemoteCall call = this.ref.newCall(this, operations, 4, -7853748033765358263L);
            try {
                // Arguments go out in the order name, value, isFinal, and the other side must read
                // them in that order. value must be serializable or remote, or the call fails with
                // MarshalException.
                ObjectOutput out = call.getOutputStream();
                out.writeObject(name);
                out.writeObject(value);
                // On this path isFinal is written as a primitive boolean, so the other side must
                // read it with readBoolean.
                out.writeBoolean(isFinal);
            }
            catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            // There is no reply to read, so the call is released as soon as invoke returns.
            this.ref.done(call);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e) {
            throw e;
        }
        catch (PropertyManager.PropertyException e) {
            // Caught before the generic Exception clause, so a PropertyException raised on the
            // server reaches the caller as itself rather than wrapped in UnexpectedException.
            throw e;
        }
        catch (Exception e) {
            // Any other checked exception, such as one from the reflective invoke, is wrapped so
            // the declared throws clause still holds.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // Uses the Method-based RemoteRef.invoke when available, otherwise falls back to the operation-table protocol.
    static {
        try {
            // If this probe fails, no Method is looked up and the old protocol is used.
            RemoteRef.class.getMethod("invoke", new Class[]{Remote.class, Method.class, Object[].class, long.class});
            useNewInvoke = true;
            // getDatabase, getReplDatabase and updateChildren are found on IReplDatabase, and the
            // other two getters on IReplRemoteObject. If any lookup fails, the catch turns
            // useNewInvoke back off.
            $method_getDatabase_0 = IReplDatabase.class.getMethod("getDatabase", new Class[]{});
            $method_getReplDatabase_1 = IReplDatabase.class.getMethod("getReplDatabase", new Class[]{});
            $method_getReplNamedProperties_2 = IReplRemoteObject.class.getMethod("getReplNamedProperties", new Class[]{});
            $method_getReplPlugIn_3 = IReplRemoteObject.class.getMethod("getReplPlugIn", new Class[]{});
            $method_updateChildren_4 = IReplDatabase.class.getMethod("updateChildren", new Class[]{String.class, Object.class, boolean.class});
        }
        catch (NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }
}
