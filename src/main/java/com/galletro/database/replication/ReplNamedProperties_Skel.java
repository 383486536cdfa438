/*
 * Dispatches incoming remote calls to seven argument-free methods of ReplNamedProperties and
 * writes each result back on the call's result stream. A caller either sends a negative operation
 * number with a per-method hash, which the chain of hash checks maps to an index into operations,
 * or sends that index with the interface hash, which must equal interfaceHash. Each case releases
 * the input stream, invokes the method and marshals the return value, wrapping write failures in
 * MarshalException.
 */
package com.galletro.database.replication;

import com.galletro.common.property.IPropertyManagerRemote;

import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteStub;
import java.rmi.server.SkeletonMismatchException;

public final class ReplNamedProperties_Skel implements java.rmi.server.Skeleton {
    /**
     * The order fixes the operation numbers: 0 is getPropertyFileName through 6 for remoteStub,
     * matching the switch cases below.
     */
    private static final Operation[] operations = {
	new Operation("java.lang.String getPropertyFileName()"),
	new Operation("com.galletro.common.property.IPropertyManagerRemote getPropertyManager()"),
	new Operation("boolean hasReplAgent()"),
	new Operation("boolean hasReplServer()"),
	new Operation("boolean hasReplTransition()"),
	new Operation("int numReplControlAgents()"),
	new Operation("java.rmi.server.RemoteStub remoteStub()")
    };
    
    /**
     * A caller that sends an explicit operation number must send this value, or the call is
     * rejected as a mismatch.
     */
    private static final long interfaceHash = -8329378371711137512L;
    
    public Operation[] getOperations() {
	// A copy is returned so callers cannot change the shared table.
	return (Operation[]) operations.clone();
    }
    
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the method is named by hash; for example the third hash constant
	// gives opnum 2, hasReplAgent.
	if (opnum < 0) {
	    if (hash == -92950493739641989L) {
		opnum = 0;
	    } else if (hash == -5984767201689165947L) {
		opnum = 1;
	    } else if (hash == -9060187773479731304L) {
		opnum = 2;
	    } else if (hash == -671509348464943482L) {
		opnum = 3;
	    } else if (hash == 9041904333799985644L) {
		opnum = 4;
	    } else if (hash == -3999500918808389349L) {
		opnum = 5;
	    } else if (hash == 2955871371709710426L) {
		opnum = 6;
	    } else {
		// An unknown hash is rejected before the target object is touched.
		throw new UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new SkeletonMismatchException("interface hash mismatch");
	}

	// The dispatched object must be a ReplNamedProperties, or the cast throws.
	ReplNamedProperties server = (ReplNamedProperties) obj;
	switch (opnum) {
	case 0: // getPropertyFileName()
	{
	    // No operation takes arguments, so the input stream is released before the method runs.
	    call.releaseInputStream();
	    String $result = server.getPropertyFileName();
	    try {
		ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
		
	case 1: // getPropertyManager()
	{
	    call.releaseInputStream();
	    IPropertyManagerRemote $result = server.getPropertyManager();
	    try {
		ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
		
	case 2: // hasReplAgent()
	{
	    call.releaseInputStream();
	    boolean $result = server.hasReplAgent();
	    try {
		ObjectOutput out = call.getResultStream(true);
		// Primitive results use the typed writers, while object results use writeObject.
		out.writeBoolean($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
		
	case 3: // hasReplServer()
	{
	    call.releaseInputStream();
	    boolean $result = server.hasReplServer();
	    try {
		ObjectOutput out = call.getResultStream(true);
		out.writeBoolean($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
		
	case 4: // hasReplTransition()
	{
	    call.releaseInputStream();
	    boolean $result = server.hasReplTransition();
	    try {
		ObjectOutput out = call.getResultStream(true);
		out.writeBoolean($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
		
	case 5: // numReplControlAgents()
	{
	    call.releaseInputStream();
	    int $result = server.numReplControlAgents();
	    try {
		ObjectOutput out = call.getResultStream(true);
		out.writeInt($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
		
	case 6: // remoteStub()
	{
	    call.releaseInputStream();
	    RemoteStub $result = server.remoteStub();
	    try {
		ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
		
	default:
	    // Reached only when a non-negative opnum above 6 arrives with the matching interface hash.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
