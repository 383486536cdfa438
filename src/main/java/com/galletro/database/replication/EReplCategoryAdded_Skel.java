/*
 * Server-side Java RMI skeleton that turns an incoming remote call into a local call on an
 * EReplCategoryAdded object and writes the return value back to the caller. The RMI runtime calls
 * dispatch with the target object, the call, an operation number and a hash. dispatch first
 * settles which of the thirteen operations is meant, then runs the matching switch case. None of
 * these operations takes arguments, so each case releases the input stream, calls the server
 * method and writes one result to the result stream. The operations table, the hash lookup and the
 * switch cases must keep the same order.
 */
package com.galletro.database.replication;

import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class EReplCategoryAdded_Skel implements Skeleton {
	/**
	 * Position in this array is the operation number: entry 5 is the getChild signature and case 5
	 * of dispatch calls getChild, so inserting or removing an entry shifts every later number.
	 */
	private static final Operation[] operations = {
		new Operation("java.lang.Class classDef()"),
		new Operation("java.lang.String description()"),
		new Operation("java.lang.String eventTypeString()"),
		new Operation("boolean expedite()"),
		new Operation("java.lang.Object getAffectedObject()"),
		new Operation("java.lang.Object getChild()"),
		new Operation("java.lang.Object getEventData()"),
		new Operation("java.lang.String getEventName()"),
		new Operation("java.lang.String getSource()"),
		new Operation("java.lang.Object guiID()"),
		new Operation("java.lang.Object issuer()"),
		new Operation("java.lang.String issuerName()"),
		new Operation("java.util.Date timeIssued()")
	};
	
	/**
	 * Checked only when the caller supplies a non-negative operation number; EReplChildAdded_Skel
	 * carries the same value and the same operation table.
	 */
	private static final long interfaceHash = -4575930802345293531L;
	
	/**
	 * Returns a copy so a caller that reorders or overwrites the array cannot change the shared
	 * table that the operation numbers index.
	 */
	public Operation[] getOperations() {
		return (Operation[]) operations.clone();
	}
	
	/**
	 * Throws UnmarshalException for an unknown method hash or operation number,
	 * SkeletonMismatchException when a numbered call carries a different interface hash, and
	 * MarshalException when the result cannot be written; an exception from the server method
	 * itself passes out of dispatch unchanged.
	 */
	public void dispatch(Remote obj, RemoteCall call, int opnum, long hash) throws Exception {
		// A negative number means the caller identified the method by its method hash, so the hash
		// is mapped to a table index here; for example, opnum -1 with the hash listed for
		// getEventData becomes 6.
		if (opnum < 0) {
			if (hash == -4434531236845100445L) {			//  classDef
				opnum = 0;
			} else if (hash == 5255511444942432241L) {		//  description
				opnum = 1;
			} else if (hash == -1170142404583059279L) {		//  eventTypeString
				opnum = 2;
			} else if (hash == 6455693397136363807L) {		//  expedite
				opnum = 3;
			} else if (hash == -1743015443992757764L) {		//  getAffectedObject
				opnum = 4;
			} else if (hash == 4794129307125980301L) {		//  getChild
				opnum = 5;
			} else if (hash == 6714081724131858338L) {		//  getEventData
				opnum = 6;
			} else if (hash == -8368511691219897276L) {		//  getEventName
				opnum = 7;
			} else if (hash == 8088192067402288532L) {		//  getSource
				opnum = 8;
			} else if (hash == 6348782452444811371L) {		//  guiID
				opnum = 9;
			} else if (hash == 9040207641804953616L) {		//  issuer
				opnum = 10;
			} else if (hash == 5685231742190728898L) {		//  issuerName
				opnum = 11;
			} else if (hash == -1319326400546751525L) {		//  timeIssued
				opnum = 12;
			} else {
				// Any hash not in the chain is rejected before the target object is touched.
				throw new UnmarshalException("invalid method hash");
			}
		} else {
			// With a caller-supplied number the hash must be the interface hash instead, so a
			// caller built against a different method table is refused rather than sent to the
			// wrong method; for example, opnum 3 with interfaceHash runs expedite.
			if (hash != interfaceHash)
				throw new SkeletonMismatchException("interface hash mismatch");
		}
		
		// The cast throws ClassCastException if the exported object is not an EReplCategoryAdded.
		EReplCategoryAdded server = (EReplCategoryAdded) obj;
		
		switch (opnum) {
		case 0: {// classDef()
			// No method here has parameters, so nothing is read; the input stream is released
			// before the server call and before the result stream is opened.
			call.releaseInputStream();
			java.lang.Class $result = server.classDef();
			try {
				// The true argument marks a normal return rather than an exception result.
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				// Wraps write failures so the caller sees a marshalling error instead of a bare
				// IOException.
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 1: {// 	description()
			call.releaseInputStream();
			java.lang.String $result = server.description();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 2: {// 	eventTypeString()
			call.releaseInputStream();
			java.lang.String $result = server.eventTypeString();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 3: {// 	expedite()
			call.releaseInputStream();
			boolean $result = server.expedite();
			try {
				ObjectOutput out = call.getResultStream(true);
				// The boolean is written as a primitive with writeBoolean, the only case that does
				// not use writeObject.
				out.writeBoolean($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 4: {// 	getAffectedObject()
			call.releaseInputStream();
			java.lang.Object $result = server.getAffectedObject();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 5: {//  getChild()
			call.releaseInputStream();
			java.lang.Object $result = server.getChild();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 6: {//  getEventData()
			call.releaseInputStream();
			java.lang.Object $result = server.getEventData();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 7: {//  getEventName()
			call.releaseInputStream();
			java.lang.String $result = server.getEventName();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 8: {//  getSource()
			call.releaseInputStream();
			java.lang.String $result = server.getSource();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 9: {//  guiID()
			call.releaseInputStream();
			java.lang.Object $result = server.guiID();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 10: {//  issuer()
			call.releaseInputStream();
			java.lang.Object $result = server.issuer();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 11: {//  issuerName()
			call.releaseInputStream();
			java.lang.String $result = server.issuerName();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		case 12: {//  timeIssued()
			call.releaseInputStream();
			java.util.Date $result = server.timeIssued();
			try {
				ObjectOutput out = call.getResultStream(true);
				out.writeObject($result);
			} catch (java.io.IOException ioe) {
				throw new MarshalException("error marshalling return", ioe);
			}
			break;
		}
		default:
			// Reached for a caller-supplied number outside 0 to 12 that still passed the interface
			// hash check, for example opnum 13.
			throw new UnmarshalException("invalid method number");
		}
	}
}
