/*
 * Client-side proxy for a remote replication database category. Each of its nine methods forwards
 * the call through the remote reference inherited from RemoteStub and returns what the server side
 * sends back. The static initializer runs once, before any call, and decides for every instance
 * which protocol to use. One is the reflective four-argument RemoteRef.invoke, which takes a
 * Method and a per-method hash. The other is the older protocol, which opens a RemoteCall with an
 * operation number and the interface hash, writes the arguments and reads the result itself.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.chimera.common.IChimeraRemoteObject;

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
import java.util.Enumeration;

/**
 * RMI stub of ReplDatabaseCategory: the nine operations of ReplDatabaseCategory_Skel. The RMI
 * runtime hands every call to that skeleton, so each call sends the interface hash and method
 * hashes the skeleton expects.
 */
public final class ReplDatabaseCategory_Stub
extends RemoteStub
implements IReplDatabaseCategory, IChimeraHierarchy, IChimeraRemoteObject {
    /**
     * Operation table for the older protocol, in name order. The opnum passed to newCall is an
     * index into this array, so 0 is childNameUsed and 8 is makeNewChildName. Inserting or
     * reordering an entry shifts every later opnum, and the stub would then ask for a different
     * operation than the skeleton dispatches.
     */
    private static final Operation[] operations = new Operation[]{new Operation("boolean childNameUsed(java.lang.String)"), new Operation("com.galletro.chimera.common.IChimeraHierarchy createChild(java.lang.String, java.lang.Object, java.lang.Object)"), new Operation("java.util.Enumeration getChildren()"), new Operation("java.lang.String getDisplayName()"), new Operation("java.lang.String getMMCClientClass()"), new Operation("com.galletro.database.replication.IReplDatabase getReplDatabase()"), new Operation("com.galletro.database.replication.IReplNamedProperties getReplNamedProperties()"), new Operation("com.galletro.database.replication.IReplPlugIn getReplPlugIn()"), new Operation("java.lang.String makeNewChildName()")};
    /**
     * Every newCall below passes this same value as a literal, so a change here must be repeated
     * in each of them.
     */
    private static final long interfaceHash = 979247292773603477L;
    /**
     * RemoteStub is serializable and stubs reach clients in serialized form. This value must be
     * the same in the class on both ends, or deserializing the stub fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Set only by the static initializer. It is true when the reflective invoke exists and every
     * Method lookup succeeded, and false if any lookup threw NoSuchMethodException.
     */
    private static boolean useNewInvoke;
    /**
     * Method objects for the reflective path, suffixed with the same index as the opnum. When
     * useNewInvoke is false they may be null or partly filled, and no method reads them.
     */
    private static Method $method_childNameUsed_0;
    private static Method $method_createChild_1;
    private static Method $method_getChildren_2;
    private static Method $method_getDisplayName_3;
    private static Method $method_getMMCClientClass_4;
    private static Method $method_getReplDatabase_5;
    private static Method $method_getReplNamedProperties_6;
    private static Method $method_getReplPlugIn_7;
    private static Method $method_makeNewChildName_8;

    /**
     * Leaves the inherited ref null. Calls through such a stub throw NullPointerException until
     * RemoteObject's deserialization restores ref.
     */
    public ReplDatabaseCategory_Stub() {
    }

    /**
     * Stores the reference in the inherited ref field, which every method below calls through.
     */
    public ReplDatabaseCategory_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    public boolean childNameUsed(String childName) throws RemoteException {
        try {
            if (useNewInvoke) {
                // On this path the Method's parameter and return types tell invoke how to marshal
                // childName and read the reply, so the boolean comes back boxed as a Boolean.
                Object result = this.ref.invoke(this, $method_childNameUsed_0, new Object[]{childName}, -6802473118149007163L);
                return (Boolean)result;
            }
            // Opnum 0 selects childNameUsed in operations. The long is the interface hash, not
            // this method's hash.
            RemoteCall call = this.ref.newCall(this, operations, 0, 979247292773603477L);
            try {
                ObjectOutput out = call.getOutputStream();
                out.writeObject(childName);
            }
            catch (IOException e) {
                // A failure while writing the argument is reported before ref.invoke is ever
                // reached.
                throw new MarshalException("error marshalling arguments", e);
            }
            // Sends the call and waits for the reply. An exception raised on the server side is
            // thrown from here, before the result stream is read.
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                // The reply is read with readBoolean, so the other side must write a primitive
                // boolean, not a Boolean object.
                boolean value = in.readBoolean();
                return value;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                // Releases the call after the reply has been read, whether reading succeeded or
                // failed.
                this.ref.done(call);
            }
        }
        catch (RuntimeException e) {
            // RuntimeExceptions pass through unwrapped, including a ClassCastException from the
            // cast on the reflective path.
            throw e;
        }
        catch (RemoteException e) {
            // MarshalException and UnmarshalException from above are RemoteExceptions, so they
            // reach the caller unchanged too.
            throw e;
        }
        catch (Exception e) {
            // The reflective invoke declares throws Exception, so any other checked exception is
            // wrapped here. The method therefore still throws only RemoteException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public IChimeraHierarchy createChild(String name, Object issuer, Object client) throws RemoteException {
        try {
            if (useNewInvoke) {
                // This hash identifies createChild itself, while the old path below identifies it
                // by opnum 1 plus the interface hash.
                Object result = this.ref.invoke(this, $method_createChild_1, new Object[]{name, issuer, client}, 3569766885290906125L);
                return (IChimeraHierarchy)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 1, 979247292773603477L);
            try {
                ObjectOutput out = call.getOutputStream();
                // Arguments go out in declaration order: name, then issuer, then client. The other
                // side must read them in that same order.
                out.writeObject(name);
                out.writeObject(issuer);
                // Each argument must be serializable or a remote object. Otherwise writeObject
                // throws NotSerializableException, which is an IOException, and the call fails
                // with MarshalException.
                out.writeObject(client);
            }
            catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (IChimeraHierarchy)object;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                // A ClassNotFoundException means the returned object's class cannot be loaded on
                // this side. Like a stream error, it is reported as UnmarshalException.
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

    public Enumeration getChildren() throws RemoteException {
        try {
            if (useNewInvoke) {
                // With no arguments, neither path marshals anything. The reflective call passes
                // null as the argument array, and the old path goes straight from newCall to
                // invoke.
                Object result = this.ref.invoke(this, $method_getChildren_2, null, 1778966094179005445L);
                return (Enumeration)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 2, 979247292773603477L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                // A null Enumeration sent by the server comes back as null. ReplHost.print checks
                // for null before walking the children.
                return (Enumeration)object;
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

    public String getDisplayName() throws RemoteException {
        try {
            if (useNewInvoke) {
                // The hash differs for each method. A new remote method needs its own hash and
                // Method field, plus a new entry in operations.
                Object result = this.ref.invoke(this, $method_getDisplayName_3, null, -7835182114035863220L);
                return (String)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 3, 979247292773603477L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (String)object;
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

    public String getMMCClientClass() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getMMCClientClass_4, null, 7823433182235283456L);
                return (String)result;
            }
            // Same shape as getDisplayName, but at opnum 4.
            RemoteCall call = this.ref.newCall(this, operations, 4, 979247292773603477L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (String)object;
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

    public IReplDatabase getReplDatabase() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getReplDatabase_5, null, 8491040580846718511L);
                return (IReplDatabase)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 5, 979247292773603477L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                // When the server returns an exported remote object, what arrives here is its stub
                // rather than the object itself.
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
                Object result = this.ref.invoke(this, $method_getReplNamedProperties_6, null, 6387279525928622906L);
                // This Method and the one for getReplPlugIn are looked up on IReplRemoteObject,
                // not on IReplDatabaseCategory.
                return (IReplNamedProperties)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 6, 979247292773603477L);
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
                Object result = this.ref.invoke(this, $method_getReplPlugIn_7, null, 1667326820162271220L);
                return (IReplPlugIn)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 7, 979247292773603477L);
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

    public String makeNewChildName() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_makeNewChildName_8, null, -1380937799626747978L);
                return (String)result;
            }
            // Opnum 8 is the last valid index of the nine-entry operations array.
            RemoteCall call = this.ref.newCall(this, operations, 8, 979247292773603477L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (String)object;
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

    // Uses the Method-based RemoteRef.invoke when available, otherwise falls back to the operation-table protocol.
    static {
        try {
            // Probes for the four-argument invoke. If RemoteRef lacks it, NoSuchMethodException
            // jumps straight to the catch and no Method field is set.
            RemoteRef.class.getMethod("invoke", new Class[]{Remote.class, Method.class, Object[].class, long.class});
            // The flag is set before the lookups below, so the catch must turn it off again if any
            // of them fails.
            useNewInvoke = true;
            // Each Method is taken from an interface that has it: IReplAdd, IChimeraHierarchy,
            // IReplDatabaseCategory or IReplRemoteObject. Renaming a method there or changing its
            // parameters makes getMethod throw, and every call then uses the old protocol.
            $method_childNameUsed_0 = IReplAdd.class.getMethod("childNameUsed", new Class[]{String.class});
            $method_createChild_1 = IReplAdd.class.getMethod("createChild", new Class[]{String.class, Object.class, Object.class});
            $method_getChildren_2 = IChimeraHierarchy.class.getMethod("getChildren", new Class[]{});
            $method_getDisplayName_3 = IChimeraHierarchy.class.getMethod("getDisplayName", new Class[]{});
            $method_getMMCClientClass_4 = IChimeraHierarchy.class.getMethod("getMMCClientClass", new Class[]{});
            $method_getReplDatabase_5 = IReplDatabaseCategory.class.getMethod("getReplDatabase", new Class[]{});
            $method_getReplNamedProperties_6 = IReplRemoteObject.class.getMethod("getReplNamedProperties", new Class[]{});
            $method_getReplPlugIn_7 = IReplRemoteObject.class.getMethod("getReplPlugIn", new Class[]{});
            $method_makeNewChildName_8 = IReplAdd.class.getMethod("makeNewChildName", new Class[]{});
        }
        catch (NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }
}
