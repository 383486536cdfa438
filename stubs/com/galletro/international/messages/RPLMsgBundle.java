// Stand-in for the host's bundle of replication messages, holding the keys the
// plug-in looks up.
package com.galletro.international.messages;

import com.galletro.international.resources.ProgressResources;

/**
 * The replication messages.
 */
public class RPLMsgBundle extends ProgressResources
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"Agent-", "Agent-"}
        };
    }
}
