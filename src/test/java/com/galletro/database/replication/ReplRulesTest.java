/*
 * Checks the rules the replication jobs rest on: how ReplProperties writes and reads a file
 * (version line, lowercasing, value case), the licence check, name handling, start-up arguments
 * for each enablement value, when a property file is created, where configuration values go, how
 * validation is scoped, and what happens when a control agent cannot be removed.
 * assertDefaultAnswers lists the reply every component method gives for a database it cannot
 * serve; it is used both for an unknown name and for an unlicensed database, where the file must
 * also stay byte-for-byte unchanged.
 */
package com.galletro.database.replication;

import com.galletro.common.property.PropertyManager;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The rules and error paths the jobs rest on.
 */
public class ReplRulesTest extends HostTestBase
{
    @Test
    public void propertyFilesAreWrittenLowerCasedButNamesHostsAndArguments() throws Exception
    {
        String path = new File(m_folder.getRoot(), "new.repl.properties").getPath();
        ReplProperties properties = new ReplProperties(path, null, true);
        properties.putProperty("Transition.Name", "Move");
        properties.putProperty("Transition.Source-Startup-Arguments", "-DB Sports -H Host1");
        properties.putProperty("Transition.Auto-Transition", "TRUE");
        properties.putProperty("Control-Agent.CA1.Hostname", "DBHost");
        properties.putProperty("Server.Control-Agents", "CA1");

        // Groups are written in alphabetical order, and group and key names are lowercased;
        // hostname, name and argument values keep their case, while the auto-transition value TRUE
        // becomes true.
        properties.generatePropFile(path);
        String file = read(path);
        assertTrue(file, file.startsWith("%% version 1.1\n# Created: "));
        assertTrue(file, file.contains("[control-agent.ca1]\nhostname=DBHost\n[server]\ncontrol-agents=ca1\n"));
        assertTrue(file, file.contains("[transition]\nauto-transition=true\nname=Move\n"
                                       + "source-startup-arguments=-DB Sports -H Host1\n"));

        ReplProperties reread = new ReplProperties(path, null, false);
        assertEquals("Move", reread.getProperty("Transition.NAME"));
        // The control-agents value was lowercased on write, so CA1 reads back as ca1.
        assertArrayEquals(new String[] {"ca1"}, reread.getArrayProperty("Server.Control-Agents"));
    }

    @Test
    public void theVersionLineIsCheckedOnLoad() throws Exception
    {
        String path = m_folder.newFile().getPath();
        // The version line is accepted with surrounding spaces and an upper-case VERSION.
        write(path, "  %% VERSION 1.1 \n[agent]\nname=Agent\n");
        assertEquals("Agent", new ReplProperties(path, null, false).getProperty("Agent.Name"));

        // A version 1.0 header must raise PropertyVersionException rather than load as an older
        // file.
        write(path, "%% version 1.0\n[agent]\nname=Agent\n");
        try
        {
            new ReplProperties(path, null, false);
            fail("an older version was read");
        }
        catch (PropertyManager.PropertyVersionException expected)
        {
        }
    }

    @Test
    public void theLicenceCheckPassesOnlyWhenAFeatureReadsZero() throws Exception
    {
        ReplPlugIn plugIn = new ReplPlugIn();
        Vector features = new Vector(Arrays.asList("5", "x"));

        // Neither 5 nor x reads as zero, so the check fails, and it appends 21 and 22 to the
        // vector it was given.
        assertFalse(plugIn.adminLicenseCheck("", features));
        assertEquals(Arrays.asList("5", "x", "21", "22"), features);
        // A single 0 among the features is enough to pass.
        assertTrue(plugIn.adminLicenseCheck("", new Vector(Arrays.asList("x", "0"))));
    }

    @Test
    public void namesAreTrimmedLowerCasedAndStripped() throws Exception
    {
        ReplDatabase db = start(11);
        ReplServer server = new ReplServer((ReplNamedProperties)db.getReplNamedProperties());
        // The long name joins the property file name, the Control-Agent group and the lowercased
        // agent name with dots.
        assertEquals(db.getPropertyFileName() + ".Control-Agent.ca1", ReplControlAgent.makeLongName(server, "CA1"));
        assertNull(ReplDatabase.findReplDatabase("sports2"));

        // Only a trailing .db is removed from the physical name; .dbx is kept whole.
        db.setDatabasePhysicalName("/data/sports.db");
        assertEquals("/data/sports", db.getDatabasePhysicalName());
        db.setDatabasePhysicalName("/data/sports.dbx");
        assertEquals("/data/sports.dbx", db.getDatabasePhysicalName());
    }

    @Test
    public void databaseArgumentsNameOnlyWhatTheEnablementStarts() throws Exception
    {
        ReplDatabase db = start(0, "[agent]", "name=Agent");
        // With only an agent in the file, enablement 11 starts nothing, 12 starts the agent and 0
        // starts nothing.
        assertEquals(Arrays.asList(), db.getReplDatabaseArgs(11));
        assertEquals(Arrays.asList("-DBService", "replagent"), db.getReplDatabaseArgs(12));
        assertEquals(Arrays.asList(), db.getReplDatabaseArgs(0));

        db = start(0);
        // Without a property file, even enablement 12 yields no arguments.
        assertEquals(Arrays.asList(), db.getReplDatabaseArgs(12));
    }

    @Test
    public void aMissingPropertyFileIsCreatedOnlyForAnEnabledDatabase() throws Exception
    {
        ReplDatabase db = start(0);
        // With enablement 0 no file is created, but a file written by hand afterwards is read on
        // the next query.
        assertFalse(db.hasReplicationProperties(DB));
        assertFalse(new File(db.getPropertyFileName()).exists());
        write(db.getPropertyFileName(), "%% version 1.1\n[agent]\nname=Agent\n");
        assertTrue(db.hasReplicationProperties(DB));
        assertTrue(db.hasReplicationAgent(DB));

        // Named properties made without a database have no path and create no file.
        ReplNamedProperties orphan = ReplNamedProperties.instantiate(null, m_folder.getRoot() + "/orphan.repl.properties");
        assertNull(orphan.getReplProperties().getPath());
        assertFalse(new File(orphan.getPropertyFileName()).exists());

        // Enablement 12 makes the missing property file be created.
        db = start(12);
        assertTrue(db.hasReplicationProperties(DB));
        assertTrue(new File(db.getPropertyFileName()).exists());
    }

    @Test
    public void configurationGoesToTheSchemaGroupThatPrefixesTheName() throws Exception
    {
        ReplDatabase db = start(11);
        Hashtable values = new Hashtable();
        values.put("port", "9200");

        // The group prefix matches case-insensitively, and the instance name is lowercased, so the
        // value lands under Control-Agent.east.
        db.setReplicationConfiguration(DB, "CONTROL-AGENT.East", values);
        assertEquals("9200", db.getReplProperties().getProperty("Control-Agent.east.port"));
        // An unknown group prefix and a null name are both expected to be ignored without an
        // exception.
        db.setReplicationConfiguration(DB, "Unknown.East", values);
        db.setReplicationConfiguration(DB, null, values);
        assertNull(db.getReplProperties().getProperty("Unknown.East.port"));
    }

    @Test
    public void validationChecksTypesAndOnlyTheGivenCategories() throws Exception
    {
        ReplDatabase db = start(0);
        Hashtable values = new Hashtable();
        values.put("auto-transition", "maybe");
        values.put("name", "x");
        Hashtable portValue = new Hashtable();
        portValue.put("port", "ninety");

        // With no categories every property is checked: maybe is not a boolean, giving one error,
        // while name x passes.
        assertEquals(1, db.validateReplicationProperties(DB, null, "Transition", null, values).size());
        assertEquals(1, db.validateReplicationProperties(DB, new String[] {"ReplCtlAgentCategory"},
                                                         "Control-Agent.ca1", null, portValue).size());
        // ReplServerCategory holds no port, so the bad port goes unchecked and no error is
        // reported.
        assertTrue(db.validateReplicationProperties(DB, new String[] {"ReplServerCategory"},
                                                    "Control-Agent.ca1", null, portValue).isEmpty());
    }

    @Test
    public void aControlAgentWhoseNameDoesNotMatchIsNotRemoved() throws Exception
    {
        ReplDatabase db = start(11, ReplJobsTest.SERVER_AND_AGENT);
        ReplNamedProperties namedProperties = (ReplNamedProperties)db.getReplNamedProperties();
        // The ghost agent's name is not in the file, so removing it must throw
        // NoSuchGroupException and leave ca1 in place.
        ReplControlAgent ghost = new ReplControlAgent(new ReplServer(namedProperties), "ghost");

        try
        {
            namedProperties.removeReplControlAgent(ghost);
            fail("a control agent that the file does not hold was removed");
        }
        catch (PropertyManager.NoSuchGroupException expected)
        {
        }
        assertArrayEquals(new String[] {"ca1"}, db.getReplicationCtrlAgents(DB));
        db.replicationPropertyRefresh(DB);
        // Deleting an unknown control agent through ReplDatabase reports false instead of
        // throwing.
        assertFalse(db.replicationDeleteCtrlAgent(DB, "nobody"));
    }

    /**
     * What every component method answers for a database it cannot serve.
     */
    static void assertDefaultAnswers(ReplDatabase db, String name)
    {
        assertFalse(db.hasReplicationProperties(name));
        assertFalse(db.hasReplicationServer(name));
        assertFalse(db.hasReplicationAgent(name));
        assertFalse(db.hasReplicationTransition(name));
        assertNull(db.getReplicationCtrlAgents(name));
        // Enablement reads 2 here, whatever value the database was started with.
        assertEquals(Integer.valueOf(2), db.isReplicationEnabled(name));
        assertFalse(db.writeReplicationProperties(name));
        assertTrue(db.validateReplicationProperties(name, null, "Agent", null, new Hashtable()).isEmpty());
        assertTrue(db.getReplicationConfiguration(name, "Agent").isEmpty());
        assertTrue(db.getReplicationConfigurationSchema(name, "Agent").isEmpty());
        assertTrue(db.getReplicationConfigurationSchema(name, new String[] {"Agent"}).isEmpty());
        assertNull(db.getReplicationGroupSchemaHashtable(name, "Agent"));
        assertNull(db.getReplicationGroupAttributeHashtable(name, "Agent"));
        assertNull(db.getReplicationPropertySchemaHashtable(name, "Agent"));
        assertNull(db.getReplicationCategorySchemaHashtable(name, "Agent"));
        assertNull(db.getReplicationCategorySchemaHashtable(name, "Agent", "ReplAgentCategory"));
        assertNull(db.getReplicationCategorySchemaHashtable(name, "Agent", new String[] {"ReplAgentCategory"}));
        assertNull(db.getReplicationCategoryAttributeHashtable(name, "ReplAgentCategory"));
        assertNull(db.makeReplicationPropertyValueHashtable(name, "Agent"));
        assertFalse(db.replicationCtrlAgentNameUsed(name, "ca1"));
        // The name generator answers an empty string, not null.
        assertEquals("", db.replicationCtrlAgentMakeNewName(name));
        assertFalse(db.replicationServerCreateNew(name));
        assertFalse(db.replicationAgentCreateNew(name));
        assertFalse(db.replicationTransitionCreateNew(name));
        assertFalse(db.replicationCtrlAgentCreateNew(name, "ca1"));
        assertFalse(db.replicationDeleteCtrlAgent(name, "ca1"));
        assertFalse(db.replicationDeleteServer(name));
        assertFalse(db.replicationDeleteAgent(name));
        assertFalse(db.replicationPropertyRefresh(name));
    }

    @Test
    public void anUnknownDatabaseGetsTheDefaultAnswers() throws Exception
    {
        assertDefaultAnswers(start(12, ReplJobsTest.SERVER_AND_AGENT), "unknown");
    }

    @Test
    public void anUnlicensedComponentGetsTheDefaultAnswersAndWritesNothing() throws Exception
    {
        ReplDatabase db = start(12, ReplJobsTest.SERVER_AND_AGENT);
        String before = read(db.getPropertyFileName());
        // The licence flag is cleared directly after start so the file already exists; comparing
        // it afterwards shows the create and delete calls wrote nothing.
        db.m_replicationIsLicensed = false;

        assertFalse(db.isReplicationLicensed());
        assertDefaultAnswers(db, DB);
        assertEquals(before, read(db.getPropertyFileName()));
    }
}
