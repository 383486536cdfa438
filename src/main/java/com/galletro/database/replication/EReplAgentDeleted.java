package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 *  INotification to be used when a Replication Agent is deleted.
 */
public class EReplAgentDeleted
  extends EReplChildDeleted
  implements IEReplDeleted
{
  /**
   * Identifier for this INotificationEvent
   */
  public static final String notificationType = "application.state.EReplAgentDeleted";

  /**
   * Constructs a IEvent object.
   * @param issuer the object which issued the event.
   * @param host host instance of affected object, whose children have changed.
   * @param client identifies the client that should receive the event
   */
  public EReplAgentDeleted(Object issuer, Object host, Object client)
          throws RemoteException {
    super(issuer, host, client);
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
