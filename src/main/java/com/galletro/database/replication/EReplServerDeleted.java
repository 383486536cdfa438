package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 *  INotification to be used when a Server Agent is deleted.
 */
public class EReplServerDeleted
  extends EReplChildDeleted
  implements IEReplDeleted
{
  /**
   * Identifier for this INotificationEvent
   */
  public static final String notificationType = "application.state.EReplServerDeleted";

  /**
   * Constructs a IEvent object.
   * @param issuer the object which issued the event.
   * @param host host instance of affected object, whose children have changed.
   * @param client identifies the client that should receive the event
   */
  public EReplServerDeleted(Object issuer, Object host, Object client)
          throws RemoteException {
    // Unlike the added event, no child is passed; only issuer, host and client are forwarded.
    super(issuer, host, client);
  }

  /**
   * Get the name of the event.
   * @return String
   */
  @Override
  public String getEventName() {
    // Static fields are not overridden, so this class's own notificationType is returned only
    // through this override.
    return (notificationType);
  }

}
