// Stand-in for the host's debug log: writes to standard error.
package com.galletro.common.log;

/**
 * Static debug and error logging.
 */
public class ProLog
{
    /**
     * Logs a message with the exception that caused it.
     */
    public static void logX(Throwable t, String message)
    {
        System.err.println(message + ": " + t);
    }

    public static void logd(String subsystem, String message)
    {
        logd(subsystem, 0, message);
    }

    public static void logd(String subsystem, int level, String message)
    {
        System.err.println(subsystem + " (" + level + "): " + message);
    }

    public static void logdErr(String subsystem, int level, String message)
    {
        System.err.println(subsystem + " ERROR (" + level + "): " + message);
    }
}
