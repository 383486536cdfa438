// Stand-in for the host's bundle of management console node names, holding the keys the
// plug-in looks up.
package com.galletro.international.messages;

import com.galletro.international.resources.ProgressResources;

/**
 * The management console node names.
 */
public class MMCMsgBundle extends ProgressResources
{
    protected Object[][] getContents()
    {
        return new Object[][] {
            {"Site Replication", "Site Replication"},
            {"ControlAgents", "Control Agents"}
        };
    }
}
