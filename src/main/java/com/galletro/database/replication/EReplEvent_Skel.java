/*
 * Serves remote calls on an EReplEvent by mapping each request to one of twelve no-argument
 * getters and writing the getter's result back to the caller. A request names its method either by
 * a per-method hash or by an index checked against the interface hash. Either way it reaches one
 * switch case, which releases the argument stream, calls the getter and marshals the value. The
 * operations table, the hash ladder and the cases must stay in the same order.
 */
package com.galletro.database.replication;

import com.galletro.common.networkevents.EventObject;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Date;

public final class EReplEvent_Skel implements Skeleton {
  /**
   * Index n here must match case n below; moving an entry without moving its case would make
   * index-based callers run a different getter.
   */
  private static final Operation[] operations = new Operation[] { new Operation("java.lang.Class classDef()"), new Operation("java.lang.String description()"), new Operation("java.lang.String eventTypeString()"), new Operation("boolean expedite()"), new Operation("java.lang.Object getAffectedObject()"), new Operation("java.lang.Object getEventData()"), new Operation("java.lang.String getEventName()"), new Operation("java.lang.String getSource()"), new Operation("java.lang.Object guiID()"), new Operation("java.lang.Object issuer()"), new Operation("java.lang.String issuerName()"), new Operation("java.util.Date timeIssued()") };

  /**
   * The value an index-based caller must send; it equals the one in EReplDeleted_Skel, whose
   * method list is identical.
   */
  private static final long interfaceHash = 7659086232659638886L;
  
   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
    if (opnum < 0) {
      // Each known hash maps to a fixed index; for example -1743015443992757764L becomes 4 and
      // runs getAffectedObject().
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
  // An unknown hash ends the call here with UnmarshalException.
  throw new UnmarshalException("invalid method hash");
      }
    } else {
      // Guards the index path, so a stale caller cannot select a getter by position from a
      // different method list.
      if (hash != interfaceHash)
  throw new SkeletonMismatchException("interface hash mismatch");

    }

    // The target is already an EReplEvent, so most cases below call its getters directly, and the
    // EventObject casts only reach inherited methods.
    EReplEvent eplRemEvt = (EReplEvent) remote;
    switch (opnum) {
    case 0: // classDef()
    {
      // Nothing is read from the call, because every getter here takes no arguments.
      call.releaseInputStream();
      java.lang.Class cls = ((EventObject) eplRemEvt).classDef();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(cls);
      } catch (IOException e) {
        // If the result cannot be written, for instance because writeObject meets an object that
        // cannot be serialized, the IOException is rethrown as MarshalException.
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 1: // description()
    {
      call.releaseInputStream();
      java.lang.String str = ((EventObject) eplRemEvt).description();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(str);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 2: // eventTypeString()
    {
      call.releaseInputStream();
      java.lang.String str = ((EventObject) eplRemEvt).eventTypeString();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(str);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 3: // expedite()
    {
      call.releaseInputStream();
      boolean b = ((EventObject) eplRemEvt).expedite();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        // Written as a primitive boolean, not as an object.
        objectOutput.writeBoolean(b);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 4: // getAffectedObject()
    {
      call.releaseInputStream();
      // Returns the affectedObject given to the constructor, which may be null when the event was
      // built without one.
      java.lang.Object obj = eplRemEvt.getAffectedObject();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(obj);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 5: // getEventData()
    {
      call.releaseInputStream();
      // Sends the content Hashtable. The constructor replaces a null content argument with a new
      // empty table, so the caller gets a table, possibly empty, holding the display name under
      // AFFECTED_OBJECT when that case applied.
      java.lang.Object obj = eplRemEvt.getEventData();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(obj);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 6: // getEventName()
    {
      call.releaseInputStream();
      // For a plain EReplEvent this is the constant application.state.EReplEvent; a subclass that
      // overrides getEventName sends its own name.
      java.lang.String str = eplRemEvt.getEventName();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(str);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 7: // getSource()
    {
      call.releaseInputStream();
      // Holds the name the constructor set from JAPlugIn.getCanonicalName(), unless setSource
      // changed it later.
      java.lang.String str = eplRemEvt.getSource();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(str);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 8: // guiID()
    {
      call.releaseInputStream();
      // Sends the client object given at construction, which can be null.
      java.lang.Object obj = eplRemEvt.guiID();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(obj);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 9: // issuer()
    {
      call.releaseInputStream();
      java.lang.Object obj = ((EventObject) eplRemEvt).issuer();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(obj);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 10: // issuerName()
    {
      call.releaseInputStream();
      java.lang.String str = ((EventObject) eplRemEvt).issuerName();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(str);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 11: // timeIssued()
    {
      call.releaseInputStream();
      Date date = ((EventObject) eplRemEvt).timeIssued();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(date);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    default:
      // Only an opnum of 12 or more passed by index reaches this case, since hashes resolve to 0
      // to 11.
      throw new UnmarshalException("invalid method number");
    }

  }
  
   /**
    * A fresh copy each time, so callers cannot reorder the shared signature table.
    */
   public Operation[] getOperations() {
    return (Operation[]) operations.clone();
  }

}
