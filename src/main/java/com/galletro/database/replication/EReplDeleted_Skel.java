/*
 * Serves remote calls on an EReplDeleted object by turning each request into one of twelve
 * no-argument getter calls and sending the result back. dispatch resolves the request to an index,
 * releases the empty argument stream, calls the getter, then writes the return value to the result
 * stream. The operations array, the hash list and the switch cases share one order, so index n
 * names the same method in all three.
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

public final class EReplDeleted_Skel implements Skeleton {
  /**
   * Method signatures in index order; entry n must describe the getter that switch case n calls,
   * because callers that send an index rely on this numbering.
   */
  private static final Operation[] operations = new Operation[] { new Operation("java.lang.Class classDef()"), new Operation("java.lang.String description()"), new Operation("java.lang.String eventTypeString()"), new Operation("boolean expedite()"), new Operation("java.lang.Object getAffectedObject()"), new Operation("java.lang.Object getEventData()"), new Operation("java.lang.String getEventName()"), new Operation("java.lang.String getSource()"), new Operation("java.lang.Object guiID()"), new Operation("java.lang.Object issuer()"), new Operation("java.lang.String issuerName()"), new Operation("java.util.Date timeIssued()") };

  /**
   * Checked only when a call names its method by index. EReplEvent_Skel holds the same value, and
   * its method list has the same twelve entries in the same order.
   */
  private static final long interfaceHash = 7659086232659638886L;
  
   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
    // A negative opnum means the caller named the method by its own hash, so the hash is turned
    // into the switch index; for example 6455693397136363807L becomes opnum 3 and runs expedite().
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
  // A hash that matches none of the twelve entries is rejected before the target object is
  // touched.
  throw new UnmarshalException("invalid method hash");
      }
    } else {
      // A non-negative opnum is accepted as an index only if the caller's interface hash matches.
      // A caller built against a different method list therefore gets SkeletonMismatchException
      // instead of running the wrong getter.
      if (hash != interfaceHash)
  throw new SkeletonMismatchException("interface hash mismatch");

    }

    // Throws ClassCastException if the object is not an EReplDeleted. The later casts to
    // EventObject and EReplEvent only pick a static type, and Java still runs the object's own
    // override.
    EReplDeleted eplRemDel = (EReplDeleted) remote;
    switch (opnum) {
    case 0: // classDef()
    {
      // No method here takes arguments, so the input stream is released before the getter runs and
      // nothing more is read from the call.
      call.releaseInputStream();
      java.lang.Class cls = ((EventObject) eplRemDel).classDef();
      try {
        // true marks the reply as a normal return rather than a thrown exception.
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(cls);
      } catch (IOException e) {
        // Only write failures are wrapped here, so a MarshalException means the getter ran but its
        // result could not be sent. Exceptions from the getter itself leave dispatch unwrapped.
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 1: // description()
    {
      call.releaseInputStream();
      java.lang.String str = ((EventObject) eplRemDel).description();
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
      java.lang.String str = ((EventObject) eplRemDel).eventTypeString();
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
      boolean b = ((EventObject) eplRemDel).expedite();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        // Sent as a primitive with writeBoolean rather than as a boxed object.
        objectOutput.writeBoolean(b);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 4: // getAffectedObject()
    {
      call.releaseInputStream();
      // getAffectedObject, getEventData, getSource and guiID are reached through EReplEvent, which
      // declares them.
      java.lang.Object obj = ((EReplEvent) eplRemDel).getAffectedObject();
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
      java.lang.Object obj = ((EReplEvent) eplRemDel).getEventData();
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
      // No cast is needed here, so EReplDeleted itself exposes getEventName. The name returned is
      // whatever that object's override yields.
      java.lang.String str = eplRemDel.getEventName();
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
      java.lang.String str = ((EReplEvent) eplRemDel).getSource();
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
      java.lang.Object obj = ((EReplEvent) eplRemDel).guiID();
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
      java.lang.Object obj = ((EventObject) eplRemDel).issuer();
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
      java.lang.String str = ((EventObject) eplRemDel).issuerName();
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
      Date date = ((EventObject) eplRemDel).timeIssued();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(date);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    default:
      // Reached only through the index path with a matching interface hash and an opnum of 12 or
      // more, since the hash path yields only 0 to 11.
      throw new UnmarshalException("invalid method number");
    }

  }
  
   /**
    * Returns a copy, so a caller that overwrites entries cannot change the shared table. The
    * Operation elements themselves are not copied.
    */
   public Operation[] getOperations() {
    return (Operation[]) operations.clone();
  }

}
