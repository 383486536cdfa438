/*
 * Dispatches remote calls on a ReplServer: dispatch maps an incoming call to one of nine
 * operations, reads its arguments from the call's input stream, invokes the matching ReplServer
 * method and writes the result back. Operations are numbered by their position in the operations
 * array, and the hash checks and switch cases in dispatch use the same numbering, so all three
 * must change together. The input stream is released before the method runs and the result stream
 * is requested only after it returns, so an exception thrown by the method itself leaves dispatch
 * unwrapped.
 */
package com.galletro.database.replication;

public final class ReplServer_Skel
    implements java.rmi.server.Skeleton 
{
    /**
     * The array index is the operation number: 0 is childNameUsed through 8 makeNewChildName,
     * matching the switch in dispatch.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[] 
    { 
	new java.rmi.server.Operation("boolean childNameUsed(java.lang.String)"),
	new java.rmi.server.Operation("com.galletro.chimera.common.IChimeraHierarchy createChild" +
                                      "(java.lang.String, java.lang.Object, java.lang.Object)"),
	new java.rmi.server.Operation("void delete(java.lang.Object)"),
	new java.rmi.server.Operation("java.util.Enumeration getChildren()"),
	new java.rmi.server.Operation("java.lang.String getDisplayName()"),
	new java.rmi.server.Operation("java.lang.String getMMCClientClass()"),
	new java.rmi.server.Operation("com.galletro.database.replication.IReplNamedProperties getReplNamedProperties()"),
	new java.rmi.server.Operation("com.galletro.database.replication.IReplPlugIn getReplPlugIn()"),
	new java.rmi.server.Operation("java.lang.String makeNewChildName()")
    };
    
    /**
     * Hash for the whole remote interface; a caller sending a non-negative operation number must
     * present this value, which dispatch checks.
     */
    private static final long interfaceHash = -7671875500388269562L;
    
    public final java.rmi.server.Operation[] getOperations() {
	// Returns a copy, so callers cannot reorder or replace entries in the shared static array.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall, int opnum, long hash)
	throws Exception
    {
	int num = -1;
	// A negative opnum means the caller named the method by its hash; each recognized hash becomes
	// the matching operation number, e.g. 1778966094179005445L selects 3, getChildren.
	if (opnum < 0) {
	    boolean found = false;
	    if (hash == -6802473118149007163L) {
		num = 0;
		found = true;
	    } else if (hash == 3569766885290906125L) {
		num = 1;
		found = true;
	    } else if (hash == 7047881136498190770L) {
		num = 2;
		found = true;
	    } else if (hash == 1778966094179005445L) {
		num = 3;
		found = true;
	    } else if (hash == -7835182114035863220L) {
		num = 4;
		found = true;
	    } else if (hash == 7823433182235283456L) {
		num = 5;
		found = true;
	    } else if (hash == 6387279525928622906L) {
		num = 6;
		found = true;
	    } else if (hash == 1667326820162271220L) {
		num = 7;
		found = true;
	    } else if (hash == -1380937799626747978L) {
		num = 8;
		found = true;
	    }
	    // An unrecognized method hash is reported as an UnmarshalException before any argument is
	    // read.
	    if (!found)
		throw new java.rmi.UnmarshalException("invalid method hash");
	} else {
	    // Otherwise opnum is used directly, but only after the supplied hash matches the interface
	    // hash; a mismatch raises SkeletonMismatchException.
	    if (hash != -7671875500388269562L)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    num = opnum;
	}

	// The target must be a ReplServer; any other remote object fails this cast with
	// ClassCastException.
	com.galletro.database.replication.ReplServer server = (com.galletro.database.replication.ReplServer) obj;
	switch (num) {
	// Each case reads its arguments in declaration order, releases the input stream in finally so
	// it is freed even when reading fails, and turns IOException and ClassNotFoundException into
	// UnmarshalException.
	case 0: // childNameUsed(String)
	{
	    java.lang.String $param_String_1;
	    try {
		java.io.ObjectInput in = theCall.getInputStream();
		$param_String_1 = (java.lang.String) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    // An exception from childNameUsed leaves dispatch before any result stream is requested.
	    boolean $result = server.childNameUsed($param_String_1);
	    try {
		// getResultStream(true) marks a normal return; the boolean is written as a primitive, not
		// as an object.
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeBoolean($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 1: // createChild(String, Object, Object)
	{
	    java.lang.String $param_String_1;
	    java.lang.Object $param_Object_2;
	    java.lang.Object $param_Object_3;
	    try {
		java.io.ObjectInput in = theCall.getInputStream();
		$param_String_1 = (java.lang.String) in.readObject();
		$param_Object_2 = (java.lang.Object) in.readObject();
		$param_Object_3 = (java.lang.Object) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		theCall.releaseInputStream();
	    }
	    // The returned hierarchy node is written with writeObject, so marshalling succeeds only if
	    // it is serializable or remote.
	    com.galletro.chimera.common.IChimeraHierarchy $result = server.createChild($param_String_1, $param_Object_2, $param_Object_3);
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 2: // delete(Object)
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
		theCall.releaseInputStream();
	    }
	    // delete returns nothing, yet the result stream is still requested so that the caller
	    // receives a normal return.
	    server.delete($param_Object_1);
	    try {
		theCall.getResultStream(true);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 3: // getChildren()
	{
	    // Operations without arguments release the input stream at once, without reading from it.
	    theCall.releaseInputStream();
	    // A null from getChildren is written as null, so the caller gets null rather than an empty
	    // enumeration.
	    java.util.Enumeration $result = server.getChildren();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 4: // getDisplayName()
	{
	    theCall.releaseInputStream();
	    java.lang.String $result = server.getDisplayName();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 5: // getMMCClientClass()
	{
	    theCall.releaseInputStream();
	    java.lang.String $result = server.getMMCClientClass();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 6: // getReplNamedProperties()
	{
	    theCall.releaseInputStream();
	    com.galletro.database.replication.IReplNamedProperties $result = server.getReplNamedProperties();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 7: // getReplPlugIn()
	{
	    theCall.releaseInputStream();
	    com.galletro.database.replication.IReplPlugIn $result = server.getReplPlugIn();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	case 8: // makeNewChildName()
	{
	    theCall.releaseInputStream();
	    java.lang.String $result = server.makeNewChildName();
	    try {
		java.io.ObjectOutput out = theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	// Reached when a non-negative opnum outside 0 to 8 passes the interface-hash check.
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
}
