// Stand-in for the host framework's remote-object marker: the remote interface every
// replication object exports.
package com.galletro.chimera.common;

import java.rmi.Remote;

/**
 * Marks an object that is reached over Java RMI.
 */
public interface IChimeraRemoteObject extends Remote
{
}
