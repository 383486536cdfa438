/*
 * Serves remote calls on an EReplCtlAgentDeleted object: dispatch settles which of twelve
 * no-argument accessors the caller wants, runs it on the target and marshals the return value back
 * through the call's result stream. Its operation list, method hashes and interface hash match
 * those of EReplChildDeleted_Skel; only the type that the target is cast to differs. The order of
 * the operations array is the numbering used by the switch. A negative opnum is resolved from a
 * per-method hash. A non-negative opnum is accepted only alongside the matching interface hash.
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

public final class EReplCtlAgentDeleted_Skel implements Skeleton
{
    /**
     * Index order is the opnum order used by dispatch; getEventData is at 5 because this list has
     * no getChild entry.
     */
    private static final Operation[] operations = new Operation[] {
        new Operation("java.lang.Class classDef()"),
        new Operation("java.lang.String description()"),
        new Operation("java.lang.String eventTypeString()"),
        new Operation("boolean expedite()"),
        new Operation("java.lang.Object getAffectedObject()"),
        new Operation("java.lang.Object getEventData()"),
        new Operation("java.lang.String getEventName()"),
        new Operation("java.lang.String getSource()"),
        new Operation("java.lang.Object guiID()"),
        new Operation("java.lang.Object issuer()"),
        new Operation("java.lang.String issuerName()"),
        new Operation("java.util.Date timeIssued()")
    };
    
    /**
     * Same value as in EReplChildDeleted_Skel, so a caller built against that interface passes
     * this check too, and the opnums it sends select the same methods here.
     */
    private static final long interfaceHash = 7659086232659638886L;
    
    public EReplCtlAgentDeleted_Skel()
    {
    }
    
    public Operation[] getOperations()
    {
        try {
            // A fresh array goes to each caller, so edits to it leave this table intact; the
            // Operation objects inside are not copied.
            return (Operation[]) operations.clone();
        } catch (Throwable ex) {
            // The throwable is passed on unchanged through rethrow, and the leading throw lets the
            // compiler see that this path does not fall through.
            throw rethrow(ex);
        }
    }
    
    /**
     * Invalid hashes and out-of-range numbers are rejected before the accessor runs; once it has
     * run, only an IOException during the write is converted, to MarshalException.
     */
    public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
        throws Exception
    {
        // Each known method hash sets the case index; for example, -1319326400546751525L sets
        // opnum 11, which runs timeIssued. Anything not listed throws UnmarshalException and no
        // method runs.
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
            } else if (hash == 6714081724131858338L) {
                opnum = 5;
            } else if (hash == -8368511691219897276L) {
                opnum = 6;
            } else if (hash == 8088192067402288532L) {
                opnum = 7;
            } else if (hash == 6348782452444811371L) {
                opnum = 8;
            } else if (hash == 9040207641804953616L) {
                opnum = 9;
            } else if (hash == 5685231742190728898L) {
                opnum = 10;
            } else if (hash == -1319326400546751525L) {
                opnum = 11;
            } else {
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            // A caller that supplies the number directly must have been built against this
            // interface, or the call stops with SkeletonMismatchException.
            if (hash != interfaceHash)
                throw new SkeletonMismatchException("interface hash mismatch");
        }
        
        // Only an EReplCtlAgentDeleted target works; any other object throws ClassCastException
        // here, after the hash checks.
        EReplCtlAgentDeleted server = (EReplCtlAgentDeleted) remote;
        switch (opnum) {
        case 0: // classDef()Class
        {
            // The request carries no arguments for these methods, so input is released before the
            // server call and before the result stream is opened.
            call.releaseInputStream();
            Class $result = server.classDef();
            try {
                // The true flag means a normal return, so what is written next is read as the
                // result.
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
            // This is the one case that writes a primitive, with writeBoolean, which the caller
            // must read back with the matching primitive read.
            boolean $result = server.expedite();
            try {
                ObjectOutput out = call.getResultStream(true);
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
        
        case 5: // getEventData()Object
        {
            call.releaseInputStream();
            Object $result = server.getEventData();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 6: // getEventName()String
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
        
        case 7: // getSource()String
        {
            call.releaseInputStream();
            // The accessor runs outside the try, so any exception it raises is passed on as it is
            // and is not reported as a marshalling error.
            String $result = server.getSource();
            try {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (IOException ex) {
                throw new MarshalException("error marshalling return", ex);
            } 
            break;
        }
        
        case 8: // guiID()Object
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
        
        case 9: // issuer()Object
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
        
        case 10: // issuerName()String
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
        
        case 11: // timeIssued()Date
        {
            call.releaseInputStream();
            // The Date result is written with writeObject, like every other object-valued case in
            // this switch.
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
            // Only a directly supplied opnum outside 0 to 11 reaches here; every value set by the
            // hash chain has its own case.
            throw new UnmarshalException("invalid method number");
        }
    }
    
    /*
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Because of erasure the cast to T checks nothing, so the given throwable is thrown as is,
        // and the RuntimeException return is never produced.
        throw (T) t;
    }
    
}
