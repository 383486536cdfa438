// Stand-in for the host's bundle of database administration messages; the plug-in loads it and
// looks up no key in it.
package com.galletro.international.messages;

import com.galletro.international.resources.ProgressResources;

/**
 * The database administration messages.
 */
public class JAGenericBundle extends ProgressResources
{
    protected Object[][] getContents()
    {
        return new Object[][] {
        };
    }
}
