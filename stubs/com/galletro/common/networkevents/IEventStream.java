// Stand-in for the host framework's event stream: a marker for the channel events travel on.
package com.galletro.common.networkevents;

/**
 * A channel on which events reach listeners.
 */
public interface IEventStream
{
}
