/*
 * Serves remote calls on an EReplServerDeleted object. dispatch turns the caller's method hash or
 * operation number into an index, casts the target, calls the matching accessor and writes its
 * return value to the call's result stream. The operations table, interfaceHash and the per-method
 * hash constants all select the same index, so all three must stay in step with the calling stub.
 * None of the twelve methods takes parameters, so no argument is ever read from the call.
 */
package com.galletro.database.replication;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Date;

public final class EReplServerDeleted_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * The position in this array is the method number. A caller that sends a non-negative opnum
     * indexes it directly, so inserting or reordering entries changes which method that caller
     * reaches.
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
     * This value is checked only when opnum is non-negative. A caller sending any other value gets
     * SkeletonMismatchException before any method runs.
     */
    private static final long interfaceHash = 7659086232659638886L;
    
    /**
     * Returns a copy of the array, so no caller can replace or reorder entries in the shared
     * static table.
     */
    public java.rmi.server.Operation[] getOperations() {
	try {
	    return (java.rmi.server.Operation[]) operations.clone();
	} catch (Throwable e) {
	    throw rethrow(e);
	}
    }
    
    /**
     * Throws t unchanged. The cast to T is erased, so checked exceptions pass through without
     * being declared. The RuntimeException return type only lets call sites write throw
     * rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
	throws T
    {
	throw (T) t;
    }
    
    /**
     * A negative opnum means the caller names the method by a per-method hash. Otherwise opnum is
     * the index itself and hash must equal interfaceHash.
     */
    public void dispatch(java.rmi.Remote obj,
			 java.rmi.server.RemoteCall theCall,
			 int opnum,
			 long hash)
	throws java.lang.Exception
    {
	int methodNum;
	if (opnum < 0) {
	    // Each constant maps to one index of the operations table. For example,
	    // -1319326400546751525L gives 11, the timeIssued entry.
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
		// A hash with no match ends the call here, before obj is cast or used.
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    methodNum = opnum;
	}
	
	// This cast throws ClassCastException if obj is not an EReplServerDeleted.
	EReplServerDeleted server = (EReplServerDeleted) obj;
    	switch (methodNum) {
	case 0: {
	    // The call carries no arguments, so its input side is released before the server method
	    // runs. An exception thrown by that method is not caught here and leaves dispatch as it
	    // is.
	    theCall.releaseInputStream();
	    Class $result = server.classDef();
	    try {
		// Passing true asks for the stream of a normal return rather than an exception reply.
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		// Wrapping keeps the IOException as the cause, so the caller sees a marshalling failure
		// rather than a bare stream error.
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
		// expedite returns a primitive, so it is written with writeBoolean instead of writeObject,
		// and the reader must use the matching call.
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
	    // timeIssued is the last entry, at index 11, so any opnum above 11 falls through to
	    // default.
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
	    // Reached only by an opnum of 12 or more with a matching interface hash, because every
	    // hash branch sets a number from 0 to 11.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
