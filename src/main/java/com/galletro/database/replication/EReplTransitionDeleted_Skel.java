/*
 * Handles remote calls on an EReplTransitionDeleted object. dispatch resolves the method either by
 * per-method hash or by operation number checked against interfaceHash, casts the target, calls
 * one of twelve no-argument accessors and serializes the result into the reply. The table,
 * interfaceHash and hash constants are identical to those in EReplServerDeleted_Skel, so the same
 * opnum and hash values select the same methods in both.
 */
package com.galletro.database.replication;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Date;

public final class EReplTransitionDeleted_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * Index order here is the contract with a caller that sends opnum directly. Moving an entry
     * makes that caller reach a different method.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("java.lang.Class classDef()"),
	new java.rmi.server.Operation("java.lang.String description()"),
	new java.rmi.server.Operation("java.lang.String eventTypeString()"),
	new java.rmi.server.Operation("boolean expedite()"),
	new java.rmi.server.Operation("java.lang.Object getAffectedObject()"),
	new java.rmi.server.Operation("java.lang.Object getEventData()"),
	new java.rmi.server.Operation("java.lang.String getEventName()"),
	new java.rmi.server.Operation("java.lang.String getSource()"),
	new java.rmi.server.Operation("java.lang.Object guiID()"),
	new java.rmi.server.Operation("java.lang.Object issuer()"),
	new java.rmi.server.Operation("java.lang.String issuerName()"),
	new java.rmi.server.Operation("java.util.Date timeIssued()")
    };
    
    /**
     * This is the same value as in EReplServerDeleted_Skel, matching their identical operations
     * tables. It is compared only on the opnum path.
     */
    private static final long interfaceHash = 7659086232659638886L;
    
    /**
     * Each call gets a fresh copy of the array, so the static table cannot be changed from
     * outside.
     */
    public java.rmi.server.Operation[] getOperations() {
	try {
	    // If anything is thrown while copying, it is passed on unchanged through rethrow.
	    return (java.rmi.server.Operation[]) operations.clone();
	} catch (Throwable e) {
	    throw rethrow(e);
	}
    }
    
    /**
     * Throws t unchanged. The erased cast to T spares callers from declaring checked types, and
     * the return type only exists so call sites can use throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
	throws T
    {
	throw (T) t;
    }
    
    /**
     * With opnum below zero, hash names the method. Otherwise opnum indexes the table and hash
     * must equal interfaceHash, or SkeletonMismatchException is thrown.
     */
    public void dispatch(java.rmi.Remote obj,
			 java.rmi.server.RemoteCall theCall,
			 int opnum,
			 long hash)
	throws java.lang.Exception
    {
	int methodNum;
	if (opnum < 0) {
	    // Each hash constant selects one table index. For example, 5685231742190728898L yields 10,
	    // issuerName.
	    if (hash == -4434531236845100445L) {
		methodNum = 0;
	    } else if (hash == 5255511444942432241L) {
		methodNum = 1;
	    } else if (hash == -1170142404583059279L) {
		methodNum = 2;
	    } else if (hash == 6455693397136363807L) {
		methodNum = 3;
	    } else if (hash == -1743015443992757764L) {
		methodNum = 4;
	    } else if (hash == 6714081724131858338L) {
		methodNum = 5;
	    } else if (hash == -8368511691219897276L) {
		methodNum = 6;
	    } else if (hash == 8088192067402288532L) {
		methodNum = 7;
	    } else if (hash == 6348782452444811371L) {
		methodNum = 8;
	    } else if (hash == 9040207641804953616L) {
		methodNum = 9;
	    } else if (hash == 5685231742190728898L) {
		methodNum = 10;
	    } else if (hash == -1319326400546751525L) {
		methodNum = 11;
	    } else {
		// No matching hash means no method is run and the target object is never cast.
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    methodNum = opnum;
	}
	
	// The cast fails with ClassCastException if obj is some other type.
	EReplTransitionDeleted server = (EReplTransitionDeleted) obj;
    	switch (methodNum) {
	case 0: {
	    // The methods take no arguments, so the input stream is released first and the call moves
	    // on to its reply.
	    theCall.releaseInputStream();
	    Class $result = server.classDef();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		// The IOException is wrapped as the cause, so the caller learns the return value could not
		// be marshalled.
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 1: {
	    theCall.releaseInputStream();
	    String $result = server.description();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 2: {
	    theCall.releaseInputStream();
	    String $result = server.eventTypeString();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 3: {
	    theCall.releaseInputStream();
	    boolean $result = server.expedite();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		// expedite's primitive result is written with writeBoolean rather than as an object.
		out.writeBoolean($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 4: {
	    theCall.releaseInputStream();
	    Object $result = server.getAffectedObject();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 5: {
	    theCall.releaseInputStream();
	    Object $result = server.getEventData();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 6: {
	    theCall.releaseInputStream();
	    String $result = server.getEventName();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 7: {
	    theCall.releaseInputStream();
	    String $result = server.getSource();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 8: {
	    theCall.releaseInputStream();
	    Object $result = server.guiID();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 9: {
	    theCall.releaseInputStream();
	    Object $result = server.issuer();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 10: {
	    theCall.releaseInputStream();
	    String $result = server.issuerName();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	case 11: {
	    theCall.releaseInputStream();
	    // This is the last method, at index 11, so opnum values above 11 reach default.
	    Date $result = server.timeIssued();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		throw new MarshalException("error marshalling return", e);
	    }
	    break;
	}
	
	default:
	    // Only an opnum of 12 or more with the right interface hash lands here, since the hash
	    // branches assign only 0 to 11.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
