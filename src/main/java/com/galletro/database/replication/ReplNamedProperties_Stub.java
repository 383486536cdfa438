/*
 * Client-side proxy for the seven no-argument remote methods of IReplNamedProperties: each method
 * forwards its call through the RemoteRef held in ref and returns the value that the remote object
 * sends back. The static initializer runs once per class load and chooses one of two calling
 * paths, which every method then uses. The first is the Method-based RemoteRef.invoke, fed with
 * the cached Method objects. The second is the older newCall, invoke and done sequence, which
 * indexes the operations table and reads the return value from the call's input stream. Remote and
 * runtime failures pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraRemoteObject;
import com.galletro.common.property.IPropertyManagerRemote;

import java.io.IOException;
import java.io.ObjectInput;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class ReplNamedProperties_Stub
extends RemoteStub
implements IReplNamedProperties, IChimeraRemoteObject {
    /**
     * Each entry's position is the operation number that the legacy path passes to newCall, so
     * getPropertyFileName is 0 and remoteStub is 6. The table order must stay aligned with the
     * numbers used in each stub method below.
     */
    private static final Operation[] operations = new Operation[]{new Operation("java.lang.String getPropertyFileName()"), new Operation("com.galletro.common.property.IPropertyManagerRemote getPropertyManager()"), new Operation("boolean hasReplAgent()"), new Operation("boolean hasReplServer()"), new Operation("boolean hasReplTransition()"), new Operation("int numReplControlAgents()"), new Operation("java.rmi.server.RemoteStub remoteStub()")};
    /**
     * The interface hash sent with every legacy newCall. Each method repeats this value as a
     * literal, so the constant and the literals must change together.
     */
    private static final long interfaceHash = -8329378371711137512L;
    private static final long serialVersionUID = 2L;
    /**
     * Set by the static initializer. It ends up true only when RemoteRef has the four-argument
     * invoke and all seven interface Method lookups succeed.
     */
    private static boolean useNewInvoke;
    /**
     * Method handles for the Method-based path, filled only by the static initializer. They stay
     * unused when useNewInvoke is false, because that path is then never taken.
     */
    private static Method $method_getPropertyFileName_0;
    private static Method $method_getPropertyManager_1;
    private static Method $method_hasReplAgent_2;
    private static Method $method_hasReplServer_3;
    private static Method $method_hasReplTransition_4;
    private static Method $method_numReplControlAgents_5;
    private static Method $method_remoteStub_6;
    /**
     * Lazily cached Class objects: each is loaded through class$ on first use and reused by later
     * lookups in the static initializer.
     */
    static Class class$java$rmi$server$RemoteRef;
    static Class class$java$rmi$Remote;
    static Class class$java$lang$reflect$Method;
    static Class array$Ljava$lang$Object;
    static Class class$com$progress$database$replication$IReplNamedProperties;

    /**
     * This constructor leaves the remote reference unset, and every method dereferences ref.
     */
    public ReplNamedProperties_Stub() {
    }

    /**
     * Binds the stub to the reference that carries every call to the remote object.
     */
    public ReplNamedProperties_Stub(RemoteRef remoteRef) {
        super(remoteRef);
    }

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError. That error
     * is unchecked, so it can escape the static initializer and abort class setup.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Returns the remote property file name, as the String deserialized from the reply.
     */
    public String getPropertyFileName() throws RemoteException {
        try {
            if (useNewInvoke) {
                // With no parameters the argument array is null; the long is the method hash that
                // the remote side uses to select the method.
                Object result = this.ref.invoke(this, $method_getPropertyFileName_0, null, -92950493739641989L);
                return (String)result;
            }
            // Legacy path: operation 0 selects getPropertyFileName in the operations table, and
            // the interface hash accompanies it.
            RemoteCall call = this.ref.newCall(this, operations, 0, -8329378371711137512L);
            // Sends the call and waits for the reply; the return value is then read from the
            // call's input stream.
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (String)object;
            }
            catch (IOException e) {
                // A failure to read or resolve the returned object becomes UnmarshalException,
                // which is a RemoteException, so the outer RemoteException catch rethrows it
                // unchanged.
                throw new UnmarshalException("error unmarshalling return", e);
            }
            catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
            finally {
                // Releases the call's resources whether the read succeeded or threw.
                this.ref.done(call);
            }
        }
        catch (RuntimeException e) {
            // Runtime exceptions, including a ClassCastException from the casts above, pass
            // through unwrapped.
            throw e;
        }
        catch (RemoteException e) {
            // This catch must come before the Exception catch, or remote failures would be wrapped
            // a second time.
            throw e;
        }
        catch (Exception e) {
            // Any other checked exception from ref.invoke or newCall is wrapped here, so the
            // method still declares only RemoteException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Uses the same two paths as getPropertyFileName, with operation 1, and casts the deserialized
     * reply to IPropertyManagerRemote.
     */
    public IPropertyManagerRemote getPropertyManager() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_getPropertyManager_1, null, -5984767201689165947L);
                return (IPropertyManagerRemote)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 1, -8329378371711137512L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (IPropertyManagerRemote)object;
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

    /**
     * The two paths return the primitive differently. The Method-based invoke returns a Boolean
     * that is unboxed, so a null there raises NullPointerException. The legacy path reads a raw
     * boolean, so only IOException can occur while unmarshalling.
     */
    public boolean hasReplAgent() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_hasReplAgent_2, null, -9060187773479731304L);
                return (Boolean)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 2, -8329378371711137512L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                boolean value = in.readBoolean();
                return value;
            }
            catch (IOException e) {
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

    /**
     * Same pattern as hasReplAgent, using operation 3 on the legacy path.
     */
    public boolean hasReplServer() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_hasReplServer_3, null, -671509348464943482L);
                return (Boolean)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 3, -8329378371711137512L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                boolean value = in.readBoolean();
                return value;
            }
            catch (IOException e) {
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

    /**
     * Same pattern as hasReplAgent, using operation 4 on the legacy path.
     */
    public boolean hasReplTransition() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_hasReplTransition_4, null, 9041904333799985644L);
                return (Boolean)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 4, -8329378371711137512L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                boolean value = in.readBoolean();
                return value;
            }
            catch (IOException e) {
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

    /**
     * Unboxes an Integer on the Method-based path; the legacy path, operation 5, reads a raw int
     * with readInt.
     */
    public int numReplControlAgents() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_numReplControlAgents_5, null, -3999500918808389349L);
                return (Integer)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 5, -8329378371711137512L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                int value = in.readInt();
                return value;
            }
            catch (IOException e) {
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

    /**
     * Operation 6 returns a RemoteStub. readObject may need to load the stub's class, which is why
     * ClassNotFoundException is caught as well.
     */
    public RemoteStub remoteStub() throws RemoteException {
        try {
            if (useNewInvoke) {
                Object result = this.ref.invoke(this, $method_remoteStub_6, null, 2955871371709710426L);
                return (RemoteStub)result;
            }
            RemoteCall call = this.ref.newCall(this, operations, 6, -8329378371711137512L);
            this.ref.invoke(call);
            try {
                ObjectInput in = call.getInputStream();
                Object object = in.readObject();
                return (RemoteStub)object;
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
            // RemoteRef's invoke(Remote, Method, Object[], long) is looked up only to test that it
            // exists. If it does not, getMethod throws NoSuchMethodException and every line below
            // is skipped.
            Class remoteRefClass = class$java$rmi$server$RemoteRef != null ? class$java$rmi$server$RemoteRef : (class$java$rmi$server$RemoteRef = ReplNamedProperties_Stub.class$("java.rmi.server.RemoteRef"));
            Class[] classArray = new Class[4];
            classArray[0] = class$java$rmi$Remote != null ? class$java$rmi$Remote : (class$java$rmi$Remote = ReplNamedProperties_Stub.class$("java.rmi.Remote"));
            classArray[1] = class$java$lang$reflect$Method != null ? class$java$lang$reflect$Method : (class$java$lang$reflect$Method = ReplNamedProperties_Stub.class$("java.lang.reflect.Method"));
            classArray[2] = array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = ReplNamedProperties_Stub.class$("[Ljava.lang.Object;"));
            classArray[3] = long.class;
            // The returned Method is discarded; only whether the lookup throws matters.
            remoteRefClass.getMethod("invoke", classArray);
            // Set before the interface lookups, so a NoSuchMethodException from any of them still
            // resets it to false in the catch.
            useNewInvoke = true;
            // Each lookup re-reads the cached interface Class and loads it through class$ only the
            // first time.
            Class interfaceClass = class$com$progress$database$replication$IReplNamedProperties != null ? class$com$progress$database$replication$IReplNamedProperties : (class$com$progress$database$replication$IReplNamedProperties = ReplNamedProperties_Stub.class$("com.galletro.database.replication.IReplNamedProperties"));
            $method_getPropertyFileName_0 = interfaceClass.getMethod("getPropertyFileName", new Class[0]);
            interfaceClass = class$com$progress$database$replication$IReplNamedProperties != null ? class$com$progress$database$replication$IReplNamedProperties : (class$com$progress$database$replication$IReplNamedProperties = ReplNamedProperties_Stub.class$("com.galletro.database.replication.IReplNamedProperties"));
            $method_getPropertyManager_1 = interfaceClass.getMethod("getPropertyManager", new Class[0]);
            interfaceClass = class$com$progress$database$replication$IReplNamedProperties != null ? class$com$progress$database$replication$IReplNamedProperties : (class$com$progress$database$replication$IReplNamedProperties = ReplNamedProperties_Stub.class$("com.galletro.database.replication.IReplNamedProperties"));
            $method_hasReplAgent_2 = interfaceClass.getMethod("hasReplAgent", new Class[0]);
            interfaceClass = class$com$progress$database$replication$IReplNamedProperties != null ? class$com$progress$database$replication$IReplNamedProperties : (class$com$progress$database$replication$IReplNamedProperties = ReplNamedProperties_Stub.class$("com.galletro.database.replication.IReplNamedProperties"));
            $method_hasReplServer_3 = interfaceClass.getMethod("hasReplServer", new Class[0]);
            interfaceClass = class$com$progress$database$replication$IReplNamedProperties != null ? class$com$progress$database$replication$IReplNamedProperties : (class$com$progress$database$replication$IReplNamedProperties = ReplNamedProperties_Stub.class$("com.galletro.database.replication.IReplNamedProperties"));
            $method_hasReplTransition_4 = interfaceClass.getMethod("hasReplTransition", new Class[0]);
            interfaceClass = class$com$progress$database$replication$IReplNamedProperties != null ? class$com$progress$database$replication$IReplNamedProperties : (class$com$progress$database$replication$IReplNamedProperties = ReplNamedProperties_Stub.class$("com.galletro.database.replication.IReplNamedProperties"));
            $method_numReplControlAgents_5 = interfaceClass.getMethod("numReplControlAgents", new Class[0]);
            interfaceClass = class$com$progress$database$replication$IReplNamedProperties != null ? class$com$progress$database$replication$IReplNamedProperties : (class$com$progress$database$replication$IReplNamedProperties = ReplNamedProperties_Stub.class$("com.galletro.database.replication.IReplNamedProperties"));
            $method_remoteStub_6 = interfaceClass.getMethod("remoteStub", new Class[0]);
        }
        catch (NoSuchMethodException e) {
            // If either probe fails, every method stays on the legacy operation-table path.
            useNewInvoke = false;
        }
    }
}
