/*
 * Serves remote calls on an EReplServerAdded, mapping each request to one of thirteen no-argument
 * getters and writing the result back. The method list is the twelve event getters plus getChild,
 * which sits at index 5 so the list stays in alphabetical order. Every getter after it therefore
 * has an index one higher than in EReplEvent_Skel. dispatch turns a method hash or a checked index
 * into that index, releases the unused argument stream, calls the getter and marshals the return
 * value.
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

public final class EReplServerAdded_Skel implements Skeleton {
  /**
   * Thirteen entries; getChild at position 5 pushes getEventData through timeIssued to positions 6
   * to 12, and each switch case below follows that shifted order.
   */
  private static final Operation[] operations = new Operation[] { new Operation("java.lang.Class classDef()"), new Operation("java.lang.String description()"), new Operation("java.lang.String eventTypeString()"), new Operation("boolean expedite()"), new Operation("java.lang.Object getAffectedObject()"), new Operation("java.lang.Object getChild()"), new Operation("java.lang.Object getEventData()"), new Operation("java.lang.String getEventName()"), new Operation("java.lang.String getSource()"), new Operation("java.lang.Object guiID()"), new Operation("java.lang.Object issuer()"), new Operation("java.lang.String issuerName()"), new Operation("java.util.Date timeIssued()") };

  /**
   * Differs from the value used by the twelve-method event skeletons, so an index-based caller
   * built for those lists fails the check here and never gets a shifted index.
   */
  private static final long interfaceHash = -4575930802345293531L;
  
   public void dispatch(Remote remote, RemoteCall call, int opnum, long hash) throws Exception {
    if (opnum < 0) {
      // The hashes for shared methods are the same as in the other skeletons, but their targets
      // move; for example 6714081724131858338L gives 6 here, where getEventData sits, while
      // EReplEvent_Skel maps it to 5.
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
  // The only hash not found in the twelve-method skeletons; it selects getChild.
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
  // A hash matching none of the thirteen entries is rejected as UnmarshalException.
  throw new UnmarshalException("invalid method hash");
      }
    } else {
      // On the index path the caller's numbering is trusted only when its interface hash matches
      // this thirteen-method list.
      if (hash != interfaceHash)
  throw new SkeletonMismatchException("interface hash mismatch");

    }

    // A target of any other class fails here with ClassCastException before any getter runs.
    EReplServerAdded eplRemSrvAdd = (EReplServerAdded) remote;
    switch (opnum) {
    case 0: // classDef()
    {
      // Released first because no getter here reads arguments.
      call.releaseInputStream();
      java.lang.Class cls = ((EventObject) eplRemSrvAdd).classDef();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(cls);
      } catch (IOException e) {
        // Only a failure to write the result becomes MarshalException; an exception thrown by the
        // getter itself leaves dispatch unwrapped.
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 1: // description()
    {
      call.releaseInputStream();
      java.lang.String str = ((EventObject) eplRemSrvAdd).description();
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
      java.lang.String str = ((EventObject) eplRemSrvAdd).eventTypeString();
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
      boolean b = ((EventObject) eplRemSrvAdd).expedite();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        // Sent as a primitive boolean rather than a serialized object.
        objectOutput.writeBoolean(b);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 4: // getAffectedObject()
    {
      call.releaseInputStream();
      // The cast only fixes the static type; the getter that runs is EReplServerAdded's own, or an
      // inherited one if it has none.
      java.lang.Object obj = ((EReplEvent) eplRemSrvAdd).getAffectedObject();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(obj);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 5: // getChild()
    {
      call.releaseInputStream();
      // getChild is reached through EReplAdded.
      java.lang.Object obj = ((EReplAdded) eplRemSrvAdd).getChild();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(obj);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 6: // getEventData()
    {
      call.releaseInputStream();
      java.lang.Object obj = ((EReplEvent) eplRemSrvAdd).getEventData();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(obj);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 7: // getEventName()
    {
      call.releaseInputStream();
      // EReplServerAdded overrides this to return application.state.EReplServerAdded, so callers
      // receive that name instead of the parent event's.
      java.lang.String str = eplRemSrvAdd.getEventName();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(str);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 8: // getSource()
    {
      call.releaseInputStream();
      // Returns the source name stored on the event, as the EReplEvent constructor sets it.
      java.lang.String str = ((EReplEvent) eplRemSrvAdd).getSource();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(str);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 9: // guiID()
    {
      call.releaseInputStream();
      java.lang.Object obj = ((EReplEvent) eplRemSrvAdd).guiID();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(obj);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 10: // issuer()
    {
      call.releaseInputStream();
      java.lang.Object obj = ((EventObject) eplRemSrvAdd).issuer();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(obj);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 11: // issuerName()
    {
      call.releaseInputStream();
      java.lang.String str = ((EventObject) eplRemSrvAdd).issuerName();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(str);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    case 12: // timeIssued()
    {
      call.releaseInputStream();
      // Passed to writeObject as a Date object, not as a primitive timestamp.
      Date date = ((EventObject) eplRemSrvAdd).timeIssued();
      try {
        java.io.ObjectOutput objectOutput = call.getResultStream(true);
        objectOutput.writeObject(date);
      } catch (IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }

    default:
      // With thirteen methods, only an index of 13 or more that passed the interface check ends up
      // here.
      throw new UnmarshalException("invalid method number");
    }

  }
  
   /**
    * Returns a copy, so changes made by a caller never reach the shared table.
    */
   public Operation[] getOperations() {
    return (Operation[]) operations.clone();
  }

}
