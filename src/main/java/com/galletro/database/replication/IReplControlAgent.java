package com.galletro.database.replication;

import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.chimera.common.IChimeraRemoteObject;

/**
 * IReplControlAgent defines the methods provided by a ReplControlAgent component
 */

public interface IReplControlAgent 
	extends IChimeraHierarchy, IChimeraRemoteObject, IReplRemoteObject, IReplDelete
{
}
