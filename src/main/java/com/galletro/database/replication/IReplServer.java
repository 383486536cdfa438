/*
 * Remote interface for the server node, combining hierarchy, remote-object, lookup, add and delete
 * contracts.
 */
package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.chimera.common.IChimeraRemoteObject;

public interface IReplServer extends
        IChimeraHierarchy,
        IChimeraRemoteObject,
        IReplRemoteObject,
        IReplAdd,
        IReplDelete { }
