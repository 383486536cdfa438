package com.galletro.database.replication;

import com.galletro.common.util.IEAddEvent;

/**
 * Defines interface to events added to components
 * in the replication species of the Chimera framework.
 */

public interface IEReplAdded extends IEReplEvent, IEAddEvent
    {
    }
