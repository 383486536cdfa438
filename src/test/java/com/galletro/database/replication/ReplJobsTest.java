/*
 * Runs each replication job against a ReplDatabase started through the inherited start helper,
 * then checks the answers, the property file text, the node tree, the schema lookups, validation,
 * start-up arguments, broker events and RMI stubs. Every test starts its own database, and most
 * drive it through the ReplDatabase methods that take the database name DB. Jobs that add control
 * agents first create a server, because the expected names and lists build on the agent-0 group
 * that server creation writes. File contents are compared as text, so the expected strings fix
 * both the key order and the "\n" separators.
 */
package com.galletro.database.replication;

import com.galletro.chimera.adminserver.AdminServer;
import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.common.networkevents.IEventObject;
import com.galletro.common.property.EPropertiesChanged;
import com.galletro.common.property.PropertyManager;
import com.galletro.juniper.admin.JADatabase;
import com.galletro.juniper.admin.JAPlugIn;

import org.junit.Test;

import java.io.File;
import java.rmi.server.RemoteStub;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * One test for each job of the plug-in, started as the example host starts it.
 */
public class ReplJobsTest extends HostTestBase
{
    /** A property file holding a server with control agent ca1, and an agent */
    static final String[] SERVER_AND_AGENT = {"[server]", "control-agents=ca1",
                                              "[control-agent.ca1]", "name=ca1", "[agent]", "name=Agent"};

    /**
     * Collects the display name of each node in enumeration order, so a tree level can be compared
     * with a list; any element that is not an IChimeraHierarchy fails the cast with
     * ClassCastException.
     */
    static List<String> names(Enumeration nodes) throws Exception
    {
        List<String> names = new Vector<String>();
        while (nodes.hasMoreElements())
        {
            names.add(((IChimeraHierarchy)nodes.nextElement()).getDisplayName());
        }
        return names;
    }

    @Test
    public void pluginStartAnswersForTheAdminServer() throws Exception
    {
        // assertSame below checks identity: the plug-in must hand out the admin server's own
        // broker, stream and licence manager, not copies or wrappers.
        ReplDatabase db = start(0);
        ReplPlugIn plugIn = ReplPlugIn.get();
        AdminServer adminServer = (AdminServer)plugIn.getAdminServer();

        assertSame(plugIn, db.getReplPlugIn());
        assertEquals(System.getProperty("os.name"), plugIn.getOS());
        assertSame(adminServer.getEventBroker(), plugIn.getEventBroker());
        assertSame(adminServer.getEventStream(), plugIn.getEventStream());
        assertSame(adminServer.getLicenseManager(), plugIn.getLicenseManager());
        assertSame(plugIn, plugIn.getPlugIn());
        // The credentials passed here are arbitrary; the test expects the plug-in itself back.
        assertSame(plugIn, plugIn.getRemoteObject("user", "password"));
        assertEquals("Fathom Replication", plugIn.getPluginId());
    }

    @Test
    public void databaseAttachFindsItByNameAndNamesItsPropertyFile() throws Exception
    {
        String path = databasePath();
        ReplDatabase db = com.galletro.example.ReplHost.start(path, 0);

        // The lookup is expected to match the name with surrounding spaces and different letter
        // case.
        assertSame(db, ReplDatabase.findReplDatabase("  SPORTS "));
        // The expected name drops the last three characters of the database path, so a path such
        // as .../sports.db gives .../sports.repl.properties.
        assertEquals(path.substring(0, path.length() - 3) + ".repl.properties", db.getPropertyFileName());
        assertEquals(path + ".defaultConfiguration", db.getDisplayName(true));

        // A second database at another path is started so the handle checks below show that the
        // first database still answers with itself.
        com.galletro.example.ReplHost.start(new File(m_folder.newFolder(), "other.db").getPath(), 0);
        assertSame(db, db.getReplDatabaseHandle());
        assertSame(db, db.getReplDatabase());
    }

    @Test
    public void statusReadsThePropertyFileAndTheEnablement() throws Exception
    {
        // Starting with 12 and a file holding a server, a control agent and an agent;
        // isReplicationEnabled is expected to echo that 12.
        ReplDatabase db = start(12, SERVER_AND_AGENT);

        assertTrue(db.isReplicationLicensed());
        assertTrue(db.hasReplicationProperties(DB));
        assertTrue(db.hasReplicationServer(DB));
        assertTrue(db.hasReplicationAgent(DB));
        // The file holds no [transition] section, yet a transition is still reported for this
        // database.
        assertTrue(db.hasReplicationTransition(DB));
        assertArrayEquals(new String[] {"ca1"}, db.getReplicationCtrlAgents(DB));
        assertEquals(Integer.valueOf(12), db.isReplicationEnabled(DB));
    }

    @Test
    public void serverAgentAndTransitionAreCreatedWithDefaultsAndDeleted() throws Exception
    {
        ReplDatabase db = start(11);

        assertTrue(db.replicationServerCreateNew(DB));
        assertTrue(db.replicationAgentCreateNew(DB));
        assertTrue(db.replicationTransitionCreateNew(DB));
        String file = read(db.getPropertyFileName());
        // Keys inside a section are expected in alphabetical order, so connect-timeout comes
        // before control-agents; creating the server also writes the default control agent agent-0
        // and lists it.
        assertTrue(file, file.contains("[server]\nconnect-timeout=120\ncontrol-agents=agent-0\n"));
        assertTrue(file, file.contains("[control-agent.agent-0]\nhostname=localhost\nname=Agent-0\nport=9000\n"));
        assertTrue(file, file.contains("[agent]\nlistener-port=9000\nname=Agent\n"));
        assertTrue(file, file.contains("[transition]\nauto-transition=false\nname=Transition\n"));

        assertTrue(db.replicationDeleteServer(DB));
        assertTrue(db.replicationDeleteAgent(DB));
        assertFalse(db.hasReplicationServer(DB));
        assertFalse(db.hasReplicationAgent(DB));
        file = read(db.getPropertyFileName());
        // Deleting the server must also drop its control-agent group, and deleting the agent its
        // section.
        assertFalse(file, file.contains("[control-agent.agent-0]") || file.contains("name=Agent\n"));

        ReplDatabase unreadable = start(11);
        // The older version header makes the file unreadable, so the removal below must throw
        // PropertyException instead of changing anything.
        write(unreadable.getPropertyFileName(), "%% version 1.0\n");
        try
        {
            ((ReplNamedProperties)unreadable.getReplNamedProperties()).removeReplTransition(null);
            fail("a transition was removed from a property file that could not be read");
        }
        catch (PropertyManager.PropertyException expected)
        {
        }
    }

    @Test
    public void controlAgentsKeepTheListAndTheirGroupsInStep() throws Exception
    {
        ReplDatabase db = start(11);
        db.replicationServerCreateNew(DB);

        // Refresh reloads the file written by server creation; the next free name is Agent-1
        // because Agent-0 already exists.
        assertTrue(db.replicationPropertyRefresh(DB));
        String name = db.replicationCtrlAgentMakeNewName(DB);
        assertEquals("Agent-1", name);
        assertTrue(db.replicationCtrlAgentCreateNew(DB, name));
        assertTrue(db.replicationCtrlAgentNameUsed(DB, name));
        assertArrayEquals(new String[] {"Agent-0", "Agent-1"}, db.getReplicationCtrlAgents(DB));
        // The key is given in mixed case although the file stores group names lowercased.
        assertEquals("Agent-1", db.getReplProperties().getProperty("Control-Agent.Agent-1.Name"));

        assertTrue(db.replicationDeleteCtrlAgent(DB, name));
        assertArrayEquals(new String[] {"Agent-0"}, db.getReplicationCtrlAgents(DB));
        // Deleting the agent removes its lowercased group from the file, not only from memory.
        assertFalse(read(db.getPropertyFileName()).contains("agent-1"));
    }

    @Test
    public void configurationValuesAreSetAndWritten() throws Exception
    {
        ReplDatabase db = start(11);
        db.replicationServerCreateNew(DB);
        Hashtable values = new Hashtable();
        values.put("hostname", "DBHost");
        values.put("port", "9100");

        // The group is named in mixed case here and read back lowercased below; both must reach
        // the same values.
        db.setReplicationConfiguration(DB, "Control-Agent.Agent-0", values);
        Hashtable configuration = db.getReplicationConfiguration(DB, "control-agent.agent-0");
        assertEquals("DBHost", configuration.get("hostname"));
        assertEquals("9100", configuration.get("port"));
        assertEquals(configuration, db.makeReplicationPropertyValueHashtable(DB, "Control-Agent.Agent-0"));

        assertTrue(db.writeReplicationProperties(DB));
        String file = read(db.getPropertyFileName());
        // Only the group name is lowercased; the hostname value DBHost keeps its case.
        assertTrue(file, file.contains("[control-agent.agent-0]\nhostname=DBHost\nname=Agent-0\nport=9100\n"));
    }

    @Test
    public void schemaTablesComeFromTheSchemaFile() throws Exception
    {
        ReplDatabase db = start(0);

        // Keys pass through a TreeSet because Hashtable iteration order is unspecified.
        assertEquals(Arrays.asList("agent", "control-agent", "server", "transition"),
                     new Vector(new java.util.TreeSet(db.getReplicationGroupSchemaHashtable(DB, null).keySet())));
        assertEquals("Control-Agent", db.getReplicationGroupAttributeHashtable(DB, "control-agent.ca1").get("name"));
        Hashtable port = (Hashtable)db.getReplicationPropertySchemaHashtable(DB, "Control-Agent").get("port");
        assertEquals("integer", port.get("type"));
        // This range is what the validation test relies on: a port of 70000 falls outside 1-65535.
        assertEquals("1-65535", port.get("range"));
        // The array form is expected to return one entry for each group asked.
        assertEquals(2, db.getReplicationConfigurationSchema(DB, new String[] {"Server", "Agent"}).size());
        assertTrue(db.getReplicationConfigurationSchema(DB, "Transition").containsKey("backup-arguments"));
        assertTrue(db.getReplicationCategorySchemaHashtable(DB, "Server").containsKey("ReplServerCategory"));
        assertTrue(db.getReplicationCategorySchemaHashtable(DB, "Server", "ReplServerCategory").containsKey("connect-timeout"));
        Hashtable categories = db.getReplicationCategorySchemaHashtable(DB, "Agent", new String[] {"ReplAgentCategory"});
        assertTrue(((Hashtable)categories.get("ReplAgentCategory")).containsKey("listener-port"));
        assertEquals("Agent", db.getReplicationCategoryAttributeHashtable(DB, "ReplAgentCategory").get("group"));
    }

    @Test
    public void validationReportsEachValueOutOfItsRange() throws Exception
    {
        ReplDatabase db = start(0);
        String[] categories = {"ReplCtlAgentCategory"};
        Hashtable schema = db.getReplicationPropertySchemaHashtable(DB, "Control-Agent");
        Hashtable values = new Hashtable();
        values.put("hostname", "anyhost");
        values.put("port", "70000");

        // Only port breaks its range, so exactly one error is expected, and its text begins with
        // the property name.
        Vector errors = db.validateReplicationProperties(DB, categories, "Control-Agent.ca1", schema, values);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).toString(), errors.get(0).toString().startsWith("port"));
        values.put("port", "9100");
        assertTrue(db.validateReplicationProperties(DB, categories, "Control-Agent.ca1", schema, values).isEmpty());
    }

    @Test
    public void treeShowsTheNodesTheFileHolds() throws Exception
    {
        ReplDatabase db = start(11, SERVER_AND_AGENT);

        // The database is expected to have exactly one child, the replication category.
        Enumeration children = db.getChildren();
        ReplDatabaseCategory category = (ReplDatabaseCategory)children.nextElement();
        assertFalse(children.hasMoreElements());
        assertEquals("Site Replication", category.getDisplayName());
        assertEquals("com.galletro.vj.replication.ReplMMCCategoryClient", category.getMMCClientClass());
        // Children come in the fixed order Server, Agent, Transition, not file order.
        assertEquals(Arrays.asList("Server", "Agent", "Transition"), names(category.getChildren()));

        ReplServer server = (ReplServer)category.getChildren().nextElement();
        // The long display name is the property file name joined to the node name with a colon.
        assertEquals(db.getPropertyFileName() + ":Server", server.getDisplayName(true));
        IChimeraHierarchy controlAgents = (IChimeraHierarchy)server.getChildren().nextElement();
        assertEquals("Control Agents", controlAgents.getDisplayName());
        assertEquals(Arrays.asList("ca1"), names(controlAgents.getChildren()));

        String name = server.makeNewChildName();
        ReplControlAgent controlAgent = (ReplControlAgent)server.createChild(name, null, null);
        // The name is checked in upper case, so the name check is expected to ignore case.
        assertTrue(server.childNameUsed(name.toUpperCase()));
        assertEquals(Arrays.asList("ca1", name), names(controlAgents.getChildren()));
        controlAgent.delete(null);
        assertEquals(Arrays.asList("ca1"), names(controlAgents.getChildren()));
        // The category generates no child names and reports none as used, even the name of its
        // existing Server child.
        assertNull(category.makeNewChildName());
        assertFalse(category.childNameUsed("Server"));
    }

    @Test
    public void databaseArgumentsStartTheDefinedServerAndAgent() throws Exception
    {
        ReplDatabase db = start(0, SERVER_AND_AGENT);

        // Enablement 11 selects the server service and 12 the agent service, given a file that
        // defines both.
        assertEquals(Arrays.asList("-DBService", "replserv"), db.getReplDatabaseArgs(11));
        assertEquals(Arrays.asList("-DBService", "replagent"), db.getReplDatabaseArgs(12));
    }

    @Test
    public void everyAddAndDeleteIsNotifiedOnTheAdminServersBroker() throws Exception
    {
        ReplDatabase db = start(11);
        // Both event lists are filled from the admin server's broker as the steps below run.
        List<IEventObject> events = events(EReplEvent.class);
        List<IEventObject> saves = events(EPropertiesChanged.class);

        db.replicationServerCreateNew(DB);
        db.replicationAgentCreateNew(DB);
        db.replicationTransitionCreateNew(DB);
        db.replicationCtrlAgentCreateNew(DB, "Agent-1");
        db.replicationDeleteCtrlAgent(DB, "Agent-1");
        ReplNamedProperties namedProperties = (ReplNamedProperties)db.getReplNamedProperties();
        namedProperties.getReplDatabaseCategoryChildren();
        // Deletes the transition through its tree node rather than a ReplDatabase method; the
        // transition-deleted event is still expected in sequence.
        namedProperties.m_replTransition.delete(null);
        db.replicationDeleteAgent(DB);
        db.replicationDeleteServer(DB);
        db.getReplDatabaseArgs(11);

        List<String> names = new Vector<String>();
        for (IEventObject event : events)
        {
            names.add(((EReplEvent)event).getEventName());
        }
        // Each add or delete gives one event in call order; after the server delete the category
        // is expected to be deleted and added again.
        assertEquals(Arrays.asList(EReplServerAdded.notificationType, EReplAgentAdded.notificationType,
                                   EReplTransitionAdded.notificationType, EReplCtlAgentAdded.notificationType,
                                   EReplCtlAgentDeleted.notificationType, EReplTransitionDeleted.notificationType,
                                   EReplAgentDeleted.notificationType,
                                   EReplServerDeleted.notificationType, EReplCategoryDeleted.notificationType,
                                   EReplCategoryAdded.notificationType), names);
        EReplServerAdded added = (EReplServerAdded)events.get(0);
        assertTrue(added.getChild() instanceof ReplServer);
        assertTrue(added.getAffectedObject() instanceof ReplDatabaseCategory);
        // The event data carries the category's display name under AFFECTED_OBJECT.
        assertEquals("Site Replication", ((Hashtable)added.getEventData()).get(EReplEvent.AFFECTED_OBJECT));
        assertEquals(JAPlugIn.getCanonicalName(), added.getSource());
        assertNull(added.guiID());
        assertEquals(namedProperties.evThis(), added.issuer());
        // Index 9 is the last event; for a category add the affected object and the child are the
        // same object.
        EReplCategoryAdded categoryAdded = (EReplCategoryAdded)events.get(9);
        assertSame(categoryAdded.getAffectedObject(), categoryAdded.getChild());
        // Nine property saves are expected for these steps, and each save is issued by the RMI
        // stub of the named properties, not the object itself.
        assertEquals(9, saves.size());
        assertTrue(saves.get(0).issuer() instanceof ReplNamedProperties_Stub);
    }

    @Test
    public void anOutsideEditOfThePropertyFileIsReloaded() throws Exception
    {
        ReplDatabase db = start(11);
        assertTrue(db.hasReplicationProperties(DB));
        assertFalse(db.hasReplicationAgent(DB));
        List<IEventObject> events = events(EReplCategoryAdded.class);

        // The section is added by writing the file directly, bypassing the plug-in, so only a
        // reload can make the agent visible.
        write(db.getPropertyFileName(), read(db.getPropertyFileName()) + "[agent]\nname=Outside\n");
        // Polls up to 100 times at 100 ms, about ten seconds, because the reload is not expected
        // within the write call.
        for (int i = 0; i < 100 && events.isEmpty(); i++)
        {
            Thread.sleep(100);
        }
        assertTrue(db.hasReplicationAgent(DB));
        // One outside edit must give exactly one category-added event.
        assertEquals(1, events.size());
    }

    @Test
    public void thePropertyFileFollowsTheDatabaseFile() throws Exception
    {
        ReplDatabase db = start(11);
        assertFalse(db.hasReplicationServer(DB));
        // The moved path points to a folder whose property file holds a server, unlike the one the
        // database started with.
        String movedPath = databasePath(SERVER_AND_AGENT);

        ((JADatabase)db.getDatabase()).setDatabaseFileName(movedPath);
        // The property file name follows the new database folder, so hasReplicationServer then
        // reads the moved file.
        assertEquals(new File(new File(movedPath).getParent(), DB + ".repl.properties").getPath(),
                     db.getPropertyFileName());
        assertTrue(db.hasReplicationServer(DB));
    }

    @Test
    public void callsThroughTheStubsAnswerOverRmi() throws Exception
    {
        ReplDatabase db = start(11, SERVER_AND_AGENT);

        // Fetching named properties through the database's stub must return a stub too, so the
        // calls below cross RMI.
        IReplNamedProperties namedProperties = ((IReplDatabase)db.remoteStub()).getReplNamedProperties();
        assertTrue(namedProperties instanceof ReplNamedProperties_Stub);
        assertEquals(db.getPropertyFileName(), namedProperties.getPropertyFileName());
        assertTrue(namedProperties.hasReplServer());
        assertEquals(1, namedProperties.numReplControlAgents());

        RemoteStub category = db.getReplDatabaseCategory().remoteStub();
        assertEquals("Site Replication", ((IChimeraHierarchy)category).getDisplayName());
        ((IReplDatabase)db.remoteStub()).updateChildren(db.getDatabasePhysicalName(), null, true);
        assertEquals("Transition", ((IReplDatabaseCategory)category).createChild("Transition", null, null).getDisplayName());
    }
}
