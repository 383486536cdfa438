package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 *  INotification to be used when a Replication Agent is added.
 */
public class EReplAgentAdded
  extends EReplChildAdded
  implements IEReplAdded
{
  /**
   * Identifier for this INotificationEvent
   */
  public static final String notificationType = "application.state.EReplAgentAdded";

  /**
   * Constructs a IEvent object.
   * @param issuer the object which issued the event.
   * @param host host instance of affected object, whose children have changed.
   * @param child newly added child.
   * @param client identifies the client that should receive the event
   */
  public EReplAgentAdded(Object issuer, Object host, Object child,
                         Object client)
          throws RemoteException {
    super(issuer, host, child, client);
  }

  /**
   * Get the name of the event.
   * @return String
   */
  @Override
  public String getEventName() {
    return (notificationType);
  }

}
