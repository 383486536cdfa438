package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.chimera.common.IChimeraRemoteObject;

/**
 * IReplAgent defines the methods provided by a ReplAgent component
 */

public interface IReplAgent 
	extends IChimeraHierarchy, IChimeraRemoteObject, IReplRemoteObject, IReplDelete
{
}
