package com.galletro.database.replication;

/**
 * Defines interface to events deleted from components
 * in the replication species of the Chimera framework.
 */

public interface IEReplDeleted extends IEReplEvent
    {
    }
