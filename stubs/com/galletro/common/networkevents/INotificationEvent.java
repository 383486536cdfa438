// Stand-in for the host framework's notification event interface (operations of the event _Skel
// files).
package com.galletro.common.networkevents;

import java.rmi.RemoteException;

/**
 * An event that notifies the console of a change.
 */
public interface INotificationEvent extends IEventObject
{
    /** The notification type */
    public String getEventName() throws RemoteException;

    /** The component that sent the notification */
    public String getSource() throws RemoteException;

    /** The notification's content */
    public Object getEventData() throws RemoteException;
}
