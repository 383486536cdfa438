/*
 * Dispatches remote calls on a ReplTransition, following the same scheme as ReplServer_Skel but
 * over six operations. Operation numbers are positions in the operations array; dispatch maps
 * either a method hash or a checked operation number onto them, reads any argument, calls the
 * transition and writes its result. The six shared signatures use the same hash values as in
 * ReplServer_Skel but get different operation numbers, so a number valid for one skeleton does not
 * name the same method in the other.
 */
package com.galletro.database.replication;

public final class ReplTransition_Skel
    implements java.rmi.server.Skeleton 
{
    /**
     * Index order fixes the operation number: 0 is delete through 5 getReplPlugIn, matching the
     * hash checks and switch cases in dispatch.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[] 
    { 
        new java.rmi.server.Operation("void delete(java.lang.Object)"),
        new java.rmi.server.Operation("java.util.Enumeration getChildren()"),
        new java.rmi.server.Operation("java.lang.String getDisplayName()"),
        new java.rmi.server.Operation("java.lang.String getMMCClientClass()"),
        new java.rmi.server.Operation("com.galletro.database.replication.IReplNamedProperties" +
                                      " getReplNamedProperties()"),
        new java.rmi.server.Operation("com.galletro.database.replication.IReplPlugIn getReplPlugIn()")
    };
    
    /**
     * Interface hash that a caller sending a non-negative operation number must match; it differs
     * from ReplServer_Skel's, so such calls cannot cross between the two skeletons.
     */
    private static final long interfaceHash = -3346710967957349885L;
    
    public final java.rmi.server.Operation[] getOperations() {
	// Hands out a copy so callers cannot change the order of the shared array.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
        int num = -1;
	// For a negative opnum the method hash picks the operation, e.g. 6387279525928622906L selects
	// 4, getReplNamedProperties; an unknown hash fails before any argument is read.
	if (opnum < 0) {
	    boolean found = false;
	    if (hash == 7047881136498190770L) {
		num = 0;
		found = true;
	    } else if (hash == 1778966094179005445L) {
		num = 1;
		found = true;
	    } else if (hash == -7835182114035863220L) {
		num = 2;
		found = true;
	    } else if (hash == 7823433182235283456L) {
		num = 3;
		found = true;
	    } else if (hash == 6387279525928622906L) {
		num = 4;
		found = true;
	    } else if (hash == 1667326820162271220L) {
		num = 5;
		found = true;
	    }
	    if (!found) {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    // A non-negative opnum is accepted only after the interface hash matches; a value above 5
	    // still falls to the default case.
	    if (hash != -3346710967957349885L)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    num = opnum;
	}
	// The remote object must be a ReplTransition, or this cast throws ClassCastException.
	com.galletro.database.replication.ReplTransition transition = (com.galletro.database.replication.ReplTransition) obj;
	switch (num) {
	case 0: // delete(Object)
	{
	    java.lang.Object $param_Object_1;
	    try {
		java.io.ObjectInput in = theCall.getInputStream();
		$param_Object_1 = (java.lang.Object) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// Released in finally so the input stream is freed even when reading the argument fails.
		theCall.releaseInputStream();
	    }
	    transition.delete($param_Object_1);
	    try {
		// Even the void delete requests a result stream so that the caller gets a normal return.
		theCall.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 1: // getChildren()
	{
	    // getChildren takes no arguments, so the input stream is released unread; the null it
	    // returns is written as null.
	    theCall.releaseInputStream();
	    java.util.Enumeration $result = transition.getChildren();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 2: // getDisplayName()
	{
	    theCall.releaseInputStream();
	    java.lang.String $result = transition.getDisplayName();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 3: // getMMCClientClass()
	{
	    theCall.releaseInputStream();
	    java.lang.String $result = transition.getMMCClientClass();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 4: // getReplNamedProperties()
	{
	    theCall.releaseInputStream();
	    com.galletro.database.replication.IReplNamedProperties $result = transition.getReplNamedProperties();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 5: // getReplPlugIn()
	{
	    theCall.releaseInputStream();
	    com.galletro.database.replication.IReplPlugIn $result = transition.getReplPlugIn();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	// Covers an operation number outside 0 to 5 that passed the interface-hash check.
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
