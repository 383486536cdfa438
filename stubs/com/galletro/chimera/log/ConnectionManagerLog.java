// Stand-in for the administration server's log: writes to standard error.
package com.galletro.chimera.log;

/**
 * The server log, one shared instance.
 */
public class ConnectionManagerLog
{
    /** The shared log */
    private static ConnectionManagerLog m_log = new ConnectionManagerLog();

    public static ConnectionManagerLog get()
    {
        return m_log;
    }

    public void logErr(String message)
    {
        logErr(0, message);
    }

    public void logErr(int level, String message)
    {
        System.err.println("ERROR (" + level + "): " + message);
    }
}
