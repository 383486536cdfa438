/*
 * Answers remote calls on an EReplTransitionAdded object. It maps the caller's method hash or
 * operation number to an index, calls the matching no-argument accessor on the cast target and
 * serializes its return value into the reply. The table has thirteen entries, with getChild at
 * index 5, so every later method sits one index higher than in EReplServerDeleted_Skel. The
 * operations order, interfaceHash and hash constants must all match the calling stub, since each
 * one picks the method.
 */
package com.galletro.database.replication;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;
import java.util.Date;

public final class EReplTransitionAdded_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * The array index is the method number. Because getChild sits at 5, getEventData moves to 6
     * and timeIssued to 12, and a caller sending opnum directly must use this same order.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("java.lang.Class classDef()"),
	new java.rmi.server.Operation("java.lang.String description()"),
	new java.rmi.server.Operation("java.lang.String eventTypeString()"),
	new java.rmi.server.Operation("boolean expedite()"),
	new java.rmi.server.Operation("java.lang.Object getAffectedObject()"),
	new java.rmi.server.Operation("java.lang.Object getChild()"),
	new java.rmi.server.Operation("java.lang.Object getEventData()"),
	new java.rmi.server.Operation("java.lang.String getEventName()"),
	new java.rmi.server.Operation("java.lang.String getSource()"),
	new java.rmi.server.Operation("java.lang.Object guiID()"),
	new java.rmi.server.Operation("java.lang.Object issuer()"),
	new java.rmi.server.Operation("java.lang.String issuerName()"),
	new java.rmi.server.Operation("java.util.Date timeIssued()")
    };
    
    /**
     * This differs from the value in the twelve-entry skeletons. A caller sending that other value
     * with a non-negative opnum fails with SkeletonMismatchException.
     */
    private static final long interfaceHash = -4575930802345293531L;
    
    /**
     * Returns a copy, so the shared static table stays out of callers' reach.
     */
    public java.rmi.server.Operation[] getOperations() {
	try {
	    return (java.rmi.server.Operation[]) operations.clone();
	} catch (Throwable e) {
	    throw rethrow(e);
	}
    }
    
    /**
     * Rethrows any Throwable as it is. The unchecked cast is erased, so a checked exception
     * escapes without a throws clause, and the RuntimeException return type lets callers write
     * throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
	throws T
    {
	throw (T) t;
    }
    
    /**
     * A negative opnum selects the method by hash. A non-negative one is used directly as the
     * index, but only after hash matches interfaceHash.
     */
    public void dispatch(java.rmi.Remote obj,
			 java.rmi.server.RemoteCall theCall,
			 int opnum,
			 long hash)
	throws java.lang.Exception
    {
	int methodNum;
	if (opnum < 0) {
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
	    } else if (hash == 4794129307125980301L) {
		methodNum = 5;
	    } else if (hash == 6714081724131858338L) {
		methodNum = 6;
	    } else if (hash == -8368511691219897276L) {
		methodNum = 7;
	    } else if (hash == 8088192067402288532L) {
		methodNum = 8;
	    } else if (hash == 6348782452444811371L) {
		methodNum = 9;
	    } else if (hash == 9040207641804953616L) {
		methodNum = 10;
	    } else if (hash == 5685231742190728898L) {
		methodNum = 11;
	    } else if (hash == -1319326400546751525L) {
		methodNum = 12;
	    } else {
		// An unmatched hash stops the call before the target object is touched.
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    methodNum = opnum;
	}
	
	// This throws ClassCastException if the exported object is not an EReplTransitionAdded.
	EReplTransitionAdded server = (EReplTransitionAdded) obj;
    	switch (methodNum) {
	case 0: {
	    // No arguments follow in the call, so the input stream is released before the server
	    // method is invoked.
	    theCall.releaseInputStream();
	    Class $result = server.classDef();
	    try {
		java.io.ObjectOutput out =
		    theCall.getResultStream(true);
		out.writeObject($result);
	    } catch (IOException e) {
		// The stream failure is kept as the cause of the MarshalException that goes back to the
		// caller.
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
		// The boolean from expedite is written as a primitive, not boxed, so the reader must use
		// readBoolean.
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
	    // getChild returns a plain Object that goes through serialization. If the value cannot be
	    // written, the resulting IOException becomes a MarshalException.
	    Object $result = server.getChild();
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
	
	case 7: {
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
	
	case 8: {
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
	
	case 9: {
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
	
	case 10: {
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
	
	case 11: {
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
	
	case 12: {
	    theCall.releaseInputStream();
	    // timeIssued is the last index, 12, so an opnum of 13 or more reaches default.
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
	    // Only a non-negative opnum of 13 or more gets here, because every hash branch assigns 0
	    // to 12.
	    throw new UnmarshalException("invalid method number");
	}
    }
}
