// Stand-in for the host framework's event broker: a working replacement that delivers events in
// the same process.
package com.galletro.common.networkevents;

import java.rmi.RemoteException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each posted event, in the poster's thread, to every listener whose interest matches it:
 * the event is an instance of the interest's class and, if the interest names an issuer, the
 * event's issuer equals it.
 */
public class EventBroker implements IEventBroker
{
    /** The current interests; listeners may add and revoke them while an event is delivered */
    private List m_interests = new CopyOnWriteArrayList();

    /**
     * An interest in the events of one class, from any issuer or from one.
     */
    class Interest implements IEventInterestObject
    {
        Class m_eventClass = null;
        EventListener m_listener = null;
        Object m_issuer = null;

        Interest(Class eventClass, EventListener listener, Object issuer)
        {
            m_eventClass = eventClass;
            m_listener = listener;
            m_issuer = issuer;
        }

        public void revokeInterest()
        {
            m_interests.remove(this);
        }
    }

    public IEventInterestObject expressInterest(Class eventClass,
                                                EventListener listener,
                                                IEventStream stream)
    {
        return expressInterest(eventClass, listener, null, stream);
    }

    /**
     * @param issuer deliver only events of this issuer
     * @param stream the stream the listener reads; events are delivered in this process
     */
    public IEventInterestObject expressInterest(Class eventClass,
                                                EventListener listener,
                                                Object issuer,
                                                IEventStream stream)
    {
        Interest interest = new Interest(eventClass, listener, issuer);
        m_interests.add(interest);
        return interest;
    }

    public void postEvent(IEventObject event) throws RemoteException
    {
        for (Object o : m_interests)
        {
            Interest interest = (Interest)o;
            if (interest.m_eventClass.isInstance(event) &&
                (interest.m_issuer == null || interest.m_issuer.equals(event.issuer())))
            {
                interest.m_listener.processEvent(event);
            }
        }
    }
}
