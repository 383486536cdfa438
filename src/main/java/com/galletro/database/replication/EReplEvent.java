package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.networkevents.EventObject;
import com.galletro.common.networkevents.INotificationEvent;
import com.galletro.juniper.admin.JAPlugIn;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * Replication notification carrying the affected object, the client to notify, the source agent
 * name and a key-value content table.
 */
public class EReplEvent extends EventObject
   implements IEReplEvent, INotificationEvent
{
  /**
   * Identifier for this INotificationEvent
   */
  public static final String notificationType = "application.state.EReplEvent";

  /** reason for failure identifier **/
   public static final String REASON_FOR_FAILURE   = "ReasonForFailure";
  public static final String AFFECTED_OBJECT = "affectedObject";

  /**
   * Object which identifies the client
   */
  Object     m_client = null;

  /**
   * JN Object that was affected.
   */
  Object m_affectedObject = null;

  /**
   * Source agent name.
   */
  String     m_source = null;

  /**
   * Error information
   */
  StringBuffer  m_error = new StringBuffer();

  /**
   * Content body for notification
   */
  Hashtable m_content = null;

  /**
   * Constructs a INotificationEvent object.
   * @param issuer the object which issued the event.
   * @param client identifies the client that should receive the event
   */
  public EReplEvent(Object issuer, Object affectedObject, Object client)
     throws RemoteException
  {
    this(issuer, affectedObject, client, null);
  }

  /**
   * Constructs a INotificationEvent object.
   * @param issuer the object which issued the event.
   * @param client identifies the client that should receive the event
   * @param content the body to include in the event. This might be null.
   */
  public EReplEvent(Object issuer, Object affectedObject,
                    Object client, Hashtable content)
     throws RemoteException
  {
    super(issuer);
    m_client = client;
    m_affectedObject = affectedObject;
    // A table passed in is kept, not copied, so entries put here or later also appear in the
    // caller's table.
    m_content = (content == null) ? new Hashtable() : content;
    // The display name is added only when issuer and affected object are non-null, unequal and the
    // affected object is an IChimeraHierarchy. A null name makes Hashtable.put throw
    // NullPointerException.
    if ((issuer != null) && (affectedObject != null) &&
            !issuer.equals(affectedObject) && affectedObject instanceof IChimeraHierarchy) {
      String affectedObjectDisplayName = ((IChimeraHierarchy)affectedObject).getDisplayName();
      m_content.put(AFFECTED_OBJECT, affectedObjectDisplayName);
    }

    setSource(JAPlugIn.getCanonicalName());
  }

  /**
   * Return the object which identifies the client.
   */
  public Object guiID() throws RemoteException {
    return m_client;
  }

    /**
     * Get JN Object that was affected.
     * @return Object
     */
    @Override
    public Object getAffectedObject() throws RemoteException {
        return m_affectedObject;
    }

  /**
   * Get the name of the event.
   * @return String
   */
  public String getEventName()
  {
    // Static fields are not overridden, so subclasses report their own notificationType only by
    // overriding this method.
    return (notificationType);
  }

  /**
   * Get agent name, indicating source of the notification.
   * @return String
   */
  public String getSource() throws RemoteException {
    return m_source;
  }

  /**
   * Set agent name, indicating source of the notification.
   * @param source String Indicates which agent originated event
   */
  public void setSource(String source) throws RemoteException {
    m_source = source;
  }

  /**
   * Put a key-value pair into the content, for inclusion with event
   * @param key String name of extended field
   * @param value Object containing extended field content
   */
  public void addEventData(String key, Object value)
          throws RemoteException {
    if (m_content == null) {
      m_content = new Hashtable();
    }
    // Null keys or values are dropped silently, since Hashtable accepts neither.
    if (key != null && value != null) {
      m_content.put(key, value);
    }
  }

  /**
   * Return the content body to include in the event.
   * @return Object
   */
  public Object getEventData() throws RemoteException {
    // The live table is returned, not a copy.
    return m_content;
  }
}
