package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 *  INotification to be used when a Server Agent is added.
 */
public class EReplServerAdded
  extends EReplChildAdded
  implements IEReplAdded
{
  /**
   * Identifier for this INotificationEvent
   */
  public static final String notificationType = "application.state.EReplServerAdded";

  /**
   * Constructs a IEvent object.
   * @param issuer the object which issued the event.
   * @param host host instance of affected object, whose children have changed.
   * @param child newly added child.
   * @param client identifies the client that should receive the event
   */
  public EReplServerAdded(Object issuer, Object host, Object child,
                          Object client)
          throws RemoteException {
    // All arguments go unchanged to the child-added superclass.
    super(issuer, host, child, client);
  }

  /**
   * Get the name of the event.
   * @return String
   */
  @Override
  public String getEventName() {
    // A static field cannot be overridden, so this class's own notificationType is reported only
    // through this override.
    return (notificationType);
  }

}
