/*
 * Java RMI skeleton that routes a remote call to one of thirteen no-argument methods of an
 * EReplChildAdded object and returns the result to the caller. dispatch resolves the operation
 * from a method hash or checks a supplied number against the interface hash, then runs one switch
 * case. Each case releases the input stream, calls the method, and writes one value to the result
 * stream. The operation table and interface hash are identical to those in
 * EReplCategoryAdded_Skel, so the same numbering works for both.
 */
package com.galletro.database.replication;

public final class EReplChildAdded_Skel implements java.rmi.server.Skeleton
{
	/**
	 * Array index equals the operation number used in dispatch; getChild is entry 5 and timeIssued
	 * entry 12, so the order here must match the switch.
	 */
	private static final java.rmi.server.Operation[] operations = 
	{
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
	 * Same value as in EReplCategoryAdded_Skel; a numbered call passes this check when it was
	 * built for either table.
	 */
	private static final long interfaceHash = -4575930802345293531L;
	
	/**
	 * A clone is returned so the shared static table cannot be altered through the result.
	 */
	public java.rmi.server.Operation[] getOperations()
	{
		return (java.rmi.server.Operation[]) operations.clone();
	}
	
	/**
	 * Raises UnmarshalException for an unmatched hash or number, SkeletonMismatchException for a
	 * wrong interface hash, and MarshalException for a result that cannot be written; anything the
	 * server method throws leaves dispatch unchanged.
	 */
	public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, 
	                     int opnum, long hash) throws Exception
	{
		// A negative number means the method was identified by hash; opnum -1 with the hash listed
		// for getChild, for example, becomes 5.
		if (opnum < 0)
		{
			if (hash == -4434531236845100445L)
				// classDef
				opnum = 0;
			else if (hash == 5255511444942432241L)
				// 	description
				opnum = 1;
			else if (hash == -1170142404583059279L)
				// 	eventTypeString
				opnum = 2;
			else if (hash == 6455693397136363807L)
				// 	expedite
				opnum = 3;
			else if (hash == -1743015443992757764L)
				// 	getAffectedObject
				opnum = 4;
			else if (hash == 4794129307125980301L)
				//  getChild
				opnum = 5;
			else if (hash == 6714081724131858338L)
				//  getEventData
				opnum = 6;
			else if (hash == -8368511691219897276L)
				//  getEventName
				opnum = 7;
			else if (hash == 8088192067402288532L)
				//  getSource
				opnum = 8;
			else if (hash == 6348782452444811371L)
				//  guiID
				opnum = 9;
			else if (hash == 9040207641804953616L)
				//  issuer
				opnum = 10;
			else if (hash == 5685231742190728898L)
				//  issuerName
				opnum = 11;
			else if (hash == -1319326400546751525L)
				//  timeIssued
				opnum = 12;
			else
				throw new java.rmi.UnmarshalException("invalid method hash");
		}
		else
		{
			// A supplied number is accepted only with the matching interface hash, which keeps a
			// caller using another table from reaching the wrong method.
			if (hash != interfaceHash)
				throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
		}
		
		// EReplChildAdded is abstract, so the target is a concrete subclass; any other type makes
		// the cast throw ClassCastException.
		EReplChildAdded server = (EReplChildAdded) obj;
		
		switch (opnum)
		{
		case 0: // classDef()
			{
				// With no parameters to unmarshal, the input stream is released at once, before
				// the server method runs.
				call.releaseInputStream();
				java.lang.Class $result = server.classDef();
				try {
					// Passing true requests the stream for a normal return value.
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					// Turns a write failure into a MarshalException that keeps the IOException as
					// its cause.
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 1: // 	description()
			{
				call.releaseInputStream();
				java.lang.String $result = server.description();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 2: // 	eventTypeString()
			{
				call.releaseInputStream();
				java.lang.String $result = server.eventTypeString();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 3: // 	expedite()
			{
				call.releaseInputStream();
				boolean $result = server.expedite();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					// expedite returns a primitive, so writeBoolean is used instead of
					// writeObject.
					out.writeBoolean($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 4: // 	getAffectedObject()
			{
				call.releaseInputStream();
				java.lang.Object $result = server.getAffectedObject();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 5: //  getChild()
			{
				call.releaseInputStream();
				// This case is present only in the skeletons whose tables include getChild, which
				// is why later operations here number one higher than in
				// EReplCategoryDeleted_Skel.
				java.lang.Object $result = server.getChild();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 6: //  getEventData()
			{
				call.releaseInputStream();
				java.lang.Object $result = server.getEventData();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 7: //  getEventName()
			{
				call.releaseInputStream();
				java.lang.String $result = server.getEventName();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 8: // 	getSource()
			{
				call.releaseInputStream();
				java.lang.String $result = server.getSource();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 9: // 	guiID()
			{
				call.releaseInputStream();
				java.lang.Object $result = server.guiID();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 10: //  issuer()
			{
				call.releaseInputStream();
				java.lang.Object $result = server.issuer();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 11: //  issuerName()
			{
				call.releaseInputStream();
				java.lang.String $result = server.issuerName();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		case 12: //  timeIssued()
			{
				call.releaseInputStream();
				java.util.Date $result = server.timeIssued();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject($result);
				}
				catch (java.io.IOException ioe) {
					throw new java.rmi.MarshalException("error marshalling return", ioe);
				}
			}
			break;
		// Catches supplied numbers outside 0 to 12 that passed the interface hash, for example
		// opnum 13.
		default: throw new java.rmi.UnmarshalException("invalid method number");
		}
	}
}
