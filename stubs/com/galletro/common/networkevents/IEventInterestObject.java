// Stand-in for the host framework's registered interest in events.
package com.galletro.common.networkevents;

/**
 * An interest expressed on an event broker.
 */
public interface IEventInterestObject
{
    /**
     * Ends the interest: its listener gets no more events.
     */
    public void revokeInterest();
}
