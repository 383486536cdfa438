/*
 * Server-side RMI dispatcher that turns incoming remote calls into method calls on a
 * ReplDatabaseCategory. dispatch first resolves which operation is wanted, either from a
 * per-method hash or from an operation number checked against the interface hash. For each
 * operation it reads any arguments from the call's input stream, releases that stream, invokes the
 * matching method on the category, then writes the result to the result stream. The operations
 * table and the case numbers in dispatch share one ordering, so both must change together.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.ChimeraHierarchyObject;
import com.galletro.chimera.common.IChimeraHierarchy;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Enumeration;

public final class ReplDatabaseCategory_Skel
  implements Skeleton
{
  // Constructor
  public ReplDatabaseCategory_Skel() {}

  /**
   * Array index is the operation number, e.g. index 2 is getChildren and is served by case 2 in
   * dispatch.
   */
  private static final Operation operations [] = {
    new Operation("boolean childNameUsed(java.lang.String)"),
    new Operation("com.galletro.chimera.common.IChimeraHierarchy createChild(java.lang.String, java.lang.Object, java.lang.Object)"),
    new Operation("java.util.Enumeration getChildren()"),
    new Operation("java.lang.String getDisplayName()"),
    new Operation("java.lang.String getMMCClientClass()"),
    new Operation("com.galletro.database.replication.IReplDatabase getReplDatabase()"),
    new Operation("com.galletro.database.replication.IReplNamedProperties getReplNamedProperties()"),
    new Operation("com.galletro.database.replication.IReplPlugIn getReplPlugIn()"),
    new Operation("java.lang.String makeNewChildName()")
  };

  /**
   * Checked only when a caller sends a non-negative operation number, to ensure both ends agree on
   * this exact method set.
   */
  private static final long interfaceHash = 979247292773603477L;

  public Operation[] getOperations()
  {
    // A clone is returned so callers cannot reorder the shared table that dispatch depends on.
    return (Operation[])operations.clone();
  }

  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
    throws Exception
  {
    int op = opnum;
    // A negative opnum means the caller identifies the method by its hash; each hash maps to the
    // same index as in operations, and an unknown hash fails with UnmarshalException.
    if (opnum < 0)
    {
      // Map the method hash to the operation number
      if (hash == -6802473118149007163L)
        op = 0;
      else if (hash == 3569766885290906125L)
        op = 1;
      else if (hash == 1778966094179005445L)
        op = 2;
      else if (hash == -7835182114035863220L)
        op = 3;
      else if (hash == 7823433182235283456L)
        op = 4;
      else if (hash == 8491040580846718511L)
        op = 5;
      else if (hash == 6387279525928622906L)
        op = 6;
      else if (hash == 1667326820162271220L)
        op = 7;
      else if (hash == -1380937799626747978L)
        op = 8;
      else
        throw new UnmarshalException("invalid method hash");
    }
    else
    {
      // With an explicit opnum the number is used directly, but only if the interface hash
      // matches; otherwise SkeletonMismatchException is thrown.
      if (hash != 979247292773603477L)
        throw new SkeletonMismatchException("interface hash mismatch");
    }
    // The remote object must be a ReplDatabaseCategory, or this cast throws ClassCastException
    // before any argument is read.
    ReplDatabaseCategory category = (ReplDatabaseCategory)remote;
    switch (op)
    {
    case 0:
      String usedName;
      try
      {
        ObjectInput input = call.getInputStream();
        // Both IOException and ClassNotFoundException become UnmarshalException, so the caller
        // sees one failure type for bad arguments.
        usedName = (String)input.readObject();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      finally
      {
        // Runs whether or not reading succeeded, so the input stream is always released before the
        // method runs or the error propagates.
        call.releaseInputStream();
      }
      // Exceptions thrown by the category method propagate out of dispatch unchanged, since
      // dispatch declares throws Exception.
      boolean used = category.childNameUsed(usedName);
      try
      {
        // Passing true marks a normal return; the boolean is written as a primitive rather than as
        // an object.
        ObjectOutput output = call.getResultStream(true);

        output.writeBoolean(used);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 1:
      String childName;
      Object data;
      Object client;
      try
      {
        ObjectInput input = call.getInputStream();
        // Arguments must be read in the declared order name, data, client, matching how the caller
        // wrote them.
        childName = (String)input.readObject();
        data = input.readObject();
        client = input.readObject();
      }
      catch (IOException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      catch (ClassNotFoundException ex)
      {
        throw new UnmarshalException("error unmarshalling arguments", ex);
      }
      finally
      {
        call.releaseInputStream();
      }
      // createChild already wraps its own failures in RemoteException, which reaches the caller
      // through dispatch.
      IChimeraHierarchy child = category.createChild(childName, data, client);
      try
      {
        ObjectOutput output = call.getResultStream(true);

        output.writeObject(child);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 2:
      // Operations without arguments release the input stream immediately, before invoking the
      // method.
      call.releaseInputStream();
      Enumeration children = category.getChildren();
      try
      {
        ObjectOutput output = call.getResultStream(true);

        output.writeObject(children);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 3:
      call.releaseInputStream();
      // getDisplayName comes from the ChimeraHierarchyObject supertype, which this cast makes
      // explicit.
      String displayName = ((ChimeraHierarchyObject)category).getDisplayName();
      try
      {
        ObjectOutput output = call.getResultStream(true);

        output.writeObject(displayName);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 4:
      call.releaseInputStream();
      String clientClass = category.getMMCClientClass();
      try
      {
        ObjectOutput output = call.getResultStream(true);

        output.writeObject(clientClass);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 5:
      call.releaseInputStream();
      IReplDatabase replDatabase = category.getReplDatabase();
      try
      {
        ObjectOutput output = call.getResultStream(true);

        output.writeObject(replDatabase);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 6:
      call.releaseInputStream();
      IReplNamedProperties namedProperties = category.getReplNamedProperties();
      try
      {
        ObjectOutput output = call.getResultStream(true);

        output.writeObject(namedProperties);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 7:
      call.releaseInputStream();
      IReplPlugIn plugIn = category.getReplPlugIn();
      try
      {
        ObjectOutput output = call.getResultStream(true);

        output.writeObject(plugIn);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    case 8:
      call.releaseInputStream();
      // The category implementation returns null here, so a null object is written back.
      String newChildName = category.makeNewChildName();
      try
      {
        ObjectOutput output = call.getResultStream(true);

        output.writeObject(newChildName);
      }
      catch (IOException ex)
      {
        throw new MarshalException("error marshalling return", ex);
      }
      break;
    default:
      // Reached only for an explicit opnum above 8 whose interface hash matched.
      throw new UnmarshalException("invalid method number");
    }
  }
}
