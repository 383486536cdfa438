/*
 * Serves remote calls on an EReplCtlAgentAdded object: dispatch maps an operation number or method
 * hash to one of thirteen no-argument accessors, invokes it on the target and writes the return
 * value to the call's result stream. Its method list matches that of the other skeletons in this
 * package, plus getChild in slot 5, which moves every later method up by one index. The operations
 * array, the hash chain and the switch cases must all agree on that numbering. A negative opnum
 * selects the method by hash. A non-negative opnum is trusted only when the interface hash
 * matches.
 */
package com.galletro.database.replication;

import java.io.IOException;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class EReplCtlAgentAdded_Skel implements Skeleton
{
    /**
     * Positions here are the opnums the switch handles; getChild sits at index 5, so getEventData
     * is 6 and timeIssued is 12 in this skeleton, not 5 and 11 as in EReplChildDeleted_Skel.
     */
    private static final Operation[] operations = new Operation[] {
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
     * This differs from the interface hash of the deleted-event skeletons, so a caller built
     * against either of those interfaces is refused here when it sends a non-negative opnum.
     */
    private static final long interfaceHash = -4575930802345293531L;
    
    public EReplCtlAgentAdded_Skel()
    {
    }
    
    public Operation[] getOperations()
    {
        try {
            // The caller gets its own array, so changes to it cannot alter this skeleton's table,
            // though the Operation elements are the same objects.
            return (Operation[]) operations.clone();
        } catch (Throwable ex) {
            // rethrow passes the throwable on unchanged without having to declare it, and the
            // throw keyword in front tells the compiler the method ends here.
            throw rethrow(ex);
        }
    }
    
    /**
     * Steps run in a fixed order: resolve the opnum, check the hash, cast the target, call the
     * accessor, write the result. Exceptions from the accessor leave unchanged; IOExceptions while
     * writing the result become MarshalException.
     */
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
        throws Exception
    {
        // Method hashes shared with the deleted-event skeletons are reused here, but they map one
        // index higher once past getChild; for example, 6714081724131858338L yields 6 here and 5
        // in EReplChildDeleted_Skel. A hash not in the chain fails with UnmarshalException.
        if (opnum < 0) {
            if (hash == -4434531236845100445L) {
                opnum = 0;
            } else if (hash == 5255511444942432241L) {
                opnum = 1;
            } else if (hash == -1170142404583059279L) {
                opnum = 2;
            } else if (hash == 6455693397136363807L) {
                opnum = 3;
            } else if (hash == -1743015443992757764L) {
                opnum = 4;
            } else if (hash == 4794129307125980301L) {
                opnum = 5;
            } else if (hash == 6714081724131858338L) {
                opnum = 6;
            } else if (hash == -8368511691219897276L) {
                opnum = 7;
            } else if (hash == 8088192067402288532L) {
                opnum = 8;
            } else if (hash == 6348782452444811371L) {
                opnum = 9;
            } else if (hash == 9040207641804953616L) {
                opnum = 10;
            } else if (hash == 5685231742190728898L) {
                opnum = 11;
            } else if (hash == -1319326400546751525L) {
                opnum = 12;
            } else {
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            // With a number supplied directly, the only guard is that the caller's interface hash
            // equals this skeleton's; a mismatch raises SkeletonMismatchException.
            if (hash != interfaceHash)
                throw new SkeletonMismatchException("interface hash mismatch");
        }
        
        // The runtime must pass an EReplCtlAgentAdded; any other object fails here with
        // ClassCastException, after the hash checks have passed.
        EReplCtlAgentAdded server = (EReplCtlAgentAdded) remote;
        switch (opnum) {
        case 0: // classDef()Class
        {
            // With no arguments to read, the input stream is released before the server method
            // runs, and always before getResultStream is called.
            call.releaseInputStream();
            Class $result = server.classDef();
            try {
                // true signals a normal return to the caller, so the object written next is taken
                // as the result.
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 1: // description()String
        {
            call.releaseInputStream();
            String $result = server.description();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 2: // eventTypeString()String
        {
            call.releaseInputStream();
            String $result = server.eventTypeString();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 3: // expedite()boolean
        {
            call.releaseInputStream();
            boolean $result = server.expedite();
            try {
                ObjectOutput out = call.getResultStream(true);
                // Unlike the other cases, a primitive boolean is written, so the reader must use
                // readBoolean for this operation.
                out.writeBoolean($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 4: // getAffectedObject()Object
        {
            call.releaseInputStream();
            Object $result = server.getAffectedObject();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 5: // getChild()Object
        {
            // getChild exists only in this skeleton; its result is written with writeObject like
            // the other object-valued accessors.
            call.releaseInputStream();
            Object $result = server.getChild();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 6: // getEventData()Object
        {
            call.releaseInputStream();
            Object $result = server.getEventData();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                // The try covers only the result stream and the write, so an exception from the
                // accessor itself is not reported as a marshalling error.
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 7: // getEventName()String
        {
            call.releaseInputStream();
            String $result = server.getEventName();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 8: // getSource()String
        {
            call.releaseInputStream();
            String $result = server.getSource();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 9: // guiID()Object
        {
            call.releaseInputStream();
            Object $result = server.guiID();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 10: // issuer()Object
        {
            call.releaseInputStream();
            Object $result = server.issuer();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 11: // issuerName()String
        {
            call.releaseInputStream();
            String $result = server.issuerName();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 12: // timeIssued()Date
        {
            call.releaseInputStream();
            java.util.Date $result = server.timeIssued();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        default:
            // Only a directly supplied opnum outside 0 to 12 can reach here, since every number
            // set by the hash chain has its own case.
            throw new UnmarshalException("invalid method number");
        }
    }
    
    /*
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The generic cast is erased, so the throwable is thrown exactly as received and the
        // RuntimeException return type is never used.
        throw (T) t;
    }
    
}
