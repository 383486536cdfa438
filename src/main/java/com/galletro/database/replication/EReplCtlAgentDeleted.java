package com.galletro.database.replication;

import java.rmi.RemoteException;

/**
 *  This class represents an event that occurs when a replication control
 *  agent is deleted.
 */
public class EReplCtlAgentDeleted extends EReplDeleted
        implements IEReplDeleted
{

    /**
     *  Notification type string.
     */
    public static final String notificationType = "application.state.EReplCtlAgentDeleted"; //$NON-NLS-1$

    /**
     *  Replication control agent.
     */
    ReplControlAgent m_controlAgent = null;


    /**
     *  Public constructor.
     *  @param issuer           event issuer.
     *  @param affectedObject   affected object.
     *  @param client           client.
     *  @exception RemoteException failure
     */
    public EReplCtlAgentDeleted(Object issuer,
				Object affectedObject,
				Object client)
            throws RemoteException
    {
        super(issuer, affectedObject, client);
    }

    /**
     *  Get the current event name
     */
    public String getEventName()
    {
        // notificationType is static, so it is hidden rather than overridden. This override makes
        // the event report its own type instead of EReplDeleted's.
        return notificationType;
    }


}
