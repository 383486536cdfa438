// Stand-in for the host framework's event listener base.
package com.galletro.common.networkevents;

/**
 * Receives the events of the interests it is registered with.
 */
public abstract class EventListener
{
    public abstract void processEvent(IEventObject event);
}
