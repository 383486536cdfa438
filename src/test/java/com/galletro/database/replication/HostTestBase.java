package com.galletro.database.replication;

import com.galletro.common.networkevents.EventBroker;
import com.galletro.common.networkevents.EventListener;
import com.galletro.common.networkevents.IEventObject;
import com.galletro.example.ReplHost;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

/**
 * Starts the plug-in on a database in a fresh folder, as the example host does.
 */
public abstract class HostTestBase
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /** Display name of the database; also its file name, less ".db" */
    static final String DB = "sports";

    /**
     * A database file in a new folder, whose property file, when given, holds those lines after
     * the version line.
     */
    String databasePath(String... propertyLines) throws Exception
    {
        File folder = m_folder.newFolder();
        if (propertyLines.length > 0)
        {
            write(new File(folder, DB + ".repl.properties").getPath(),
                  "%% version 1.1\n" + String.join("\n", propertyLines) + "\n");
        }
        return new File(folder, DB + ".db").getPath();
    }

    ReplDatabase start(int enablement, String... propertyLines) throws Exception
    {
        return ReplHost.start(databasePath(propertyLines), enablement);
    }

    static String read(String path) throws Exception
    {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }

    static void write(String path, String text) throws Exception
    {
        Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The events of a class that the admin server's broker delivers from now on.
     */
    static List<IEventObject> events(Class eventClass)
    {
        final List<IEventObject> events = new Vector<IEventObject>();
        ((EventBroker)ReplPlugIn.get().getEventBroker()).expressInterest(eventClass, new EventListener()
        {
            public void processEvent(IEventObject event)
            {
                events.add(event);
            }
        }, null);
        return events;
    }
}
