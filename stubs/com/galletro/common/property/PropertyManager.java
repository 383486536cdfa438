// Stand-in for the host framework's property manager: a working replacement that reads and writes
// property files against a schema file, answers the schema's tables, validates values and watches
// its file for changes made by other writers.
package com.galletro.common.property;

import com.galletro.common.log.ProLog;
import com.galletro.common.networkevents.EventBroker;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Keeps the properties of a file in groups, as its schema file describes them.
 * <p>
 * A key is <code>Group.property</code>, the group being everything before the last dot:
 * <code>Control-Agent.a1.Name</code> is property <code>Name</code> of group
 * <code>Control-Agent.a1</code>. Group and property names match ignoring case. A group takes
 * the schema of the schema group of its own name or, failing that, of its name before the first
 * dot: <code>Control-Agent.a1</code> takes the schema of <code>Control-Agent</code>.
 * <p>
 * A property file is a version line, then <code>[group]</code> lines, each followed by the
 * group's <code>name=value</code> lines. Lines starting with # are comments. The schema file's
 * format is described in its own first lines.
 */
public abstract class PropertyManager implements IPropertyManagerRemote
{
    public static final String NEWLINE = System.lineSeparator();

    /** How often the file monitor reads the file, in milliseconds */
    private static final long MONITOR_PERIOD = 500;

    /** Attribute names of the fields of a schema record, after the record's kind */
    private static final String[] GROUP_ATTRIBUTES = {"name", "prompt", "description"};
    private static final String[] CATEGORY_ATTRIBUTES = {"group", "category", "display", "prompt", "description"};
    private static final String[] PROPERTY_ATTRIBUTES = {"group", "name", "type", "default", "range", "category", "prompt", "description"};

    /** Schema groups: lower-case name to attribute table */
    private Hashtable m_schemaGroups = new Hashtable();

    /** Schema properties: lower-case group name to (lower-case property name to attribute table) */
    private Hashtable m_schemaProperties = new Hashtable();

    /** Schema categories: name to attribute table */
    private Hashtable m_schemaCategories = new Hashtable();

    /** Groups of values: lower-case group name to Group */
    private Hashtable m_groups = null;

    /** Where changes by other writers are posted; may be null */
    private EventBroker m_eventBroker = null;

    /** The file last loaded or saved */
    private String m_path = null;

    /** That file's contents when it was last loaded or saved */
    private String m_fileContents = null;

    /** The group that save is writing */
    private String m_groupNameForWriting = null;

    /** The file monitor, while it runs */
    private Timer m_monitor = null;

    public static class PropertyException extends Exception
    {
        public PropertyException(String message)
        {
            super(message);
        }
    }

    public static class NoSuchGroupException extends PropertyException
    {
        public NoSuchGroupException(String group)
        {
            super("No such group: " + group);
        }
    }

    public static class GroupNameException extends PropertyException
    {
        public GroupNameException(String message)
        {
            super(message);
        }
    }

    public static class PropertyNameException extends PropertyException
    {
        public PropertyNameException(String message)
        {
            super(message);
        }
    }

    public static class PropertyValueException extends PropertyException
    {
        public PropertyValueException(String message)
        {
            super(message);
        }
    }

    public static class PropertySyntaxException extends PropertyException
    {
        public PropertySyntaxException(String message)
        {
            super(message);
        }
    }

    public static class PropertyVersionException extends PropertyException
    {
        public PropertyVersionException(String message)
        {
            super(message);
        }
    }

    public static class LoadIOException extends PropertyException
    {
        public LoadIOException(String message)
        {
            super(message);
        }
    }

    public static class LoadFileNotFoundException extends PropertyException
    {
        public LoadFileNotFoundException(String message)
        {
            super(message);
        }
    }

    public static class SaveIOException extends PropertyException
    {
        public SaveIOException(String message)
        {
            super(message);
        }
    }

    /**
     * A Hashtable whose keys() enumerates the keys in their natural order.
     */
    public static class SortedHashtable extends Hashtable
    {
        public synchronized Enumeration keys()
        {
            return Collections.enumeration(new TreeSet(keySet()));
        }
    }

    /**
     * A property of a group: its value, when set, and its schema default.
     */
    public static class Property
    {
        String m_name = null;
        String m_value = null;
        String m_default = null;

        /**
         * @param schema the property's schema attributes, or null; they give its name and default
         */
        Property(String name, String value, Hashtable schema)
        {
            m_name = (schema == null) ? name : (String)schema.get("name");
            m_value = value;
            m_default = (schema == null) ? null : (String)schema.get("default");
        }

        public String getName()
        {
            return m_name;
        }

        public String getValueOrDefault()
        {
            return (m_value != null) ? m_value : m_default;
        }
    }

    /**
     * The properties of a group, as they were when asked for.
     */
    public static class PropertyCollection implements Enumeration
    {
        private Enumeration m_properties = null;

        PropertyCollection(Vector properties)
        {
            m_properties = properties.elements();
        }

        public boolean hasMoreElements()
        {
            return m_properties.hasMoreElements();
        }

        public Object nextElement()
        {
            return m_properties.nextElement();
        }
    }

    /**
     * The values of one group, under the group's name as first given.
     */
    private class Group
    {
        String m_name = null;
        Hashtable m_properties = getPropertyHashtable();

        Group(String name)
        {
            m_name = name;
        }
    }

    /**
     * Reads the schema: the file of that name, else the class path resource of that name.
     * @param eb where changes of the file by other writers are posted; may be null
     */
    public PropertyManager(String schemaFileName, EventBroker eb)
        throws LoadFileNotFoundException, LoadIOException, PropertySyntaxException
    {
        m_eventBroker = eb;
        m_groups = getGroupHashtable();

        File file = new File(schemaFileName);
        try (InputStream in = file.exists() ? new FileInputStream(file)
                              : getClass().getClassLoader().getResourceAsStream(schemaFileName))
        {
            if (in == null)
            {
                throw new LoadFileNotFoundException(schemaFileName);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine())
            {
                String[] fields = line.trim().split("\\|", -1);
                if (fields[0].length() == 0 || fields[0].startsWith("#"))
                {
                    continue;
                }
                if (fields[0].equals("group") && fields.length == 4)
                {
                    m_schemaGroups.put(fields[1].toLowerCase(), attributes(GROUP_ATTRIBUTES, fields));
                    schemaPropertiesOf(fields[1]);
                }
                else if (fields[0].equals("category") && fields.length == 6)
                {
                    m_schemaCategories.put(fields[2], attributes(CATEGORY_ATTRIBUTES, fields));
                }
                else if (fields[0].equals("property") && fields.length == 9)
                {
                    schemaPropertiesOf(fields[1]).put(fields[2].toLowerCase(), attributes(PROPERTY_ATTRIBUTES, fields));
                }
                else
                {
                    throw new PropertySyntaxException(schemaFileName + ": " + line);
                }
            }
        }
        catch (IOException e)
        {
            throw new LoadIOException(schemaFileName + ": " + e.getMessage());
        }
    }

    /**
     * The attribute table of a schema record: each non-empty field under its attribute name.
     */
    private static Hashtable attributes(String[] names, String[] fields)
    {
        Hashtable attributes = new Hashtable();
        for (int i = 0; i < names.length; i++)
        {
            if (fields[i + 1].length() > 0)
            {
                attributes.put(names[i], fields[i + 1]);
            }
        }
        return attributes;
    }

    private Hashtable schemaPropertiesOf(String schemaGroup)
    {
        Hashtable properties = (Hashtable)m_schemaProperties.get(schemaGroup.toLowerCase());
        if (properties == null)
        {
            properties = new Hashtable();
            m_schemaProperties.put(schemaGroup.toLowerCase(), properties);
        }
        return properties;
    }

    /**
     * The lower-case name of the schema group of a group, or null if it has none.
     */
    private String schemaGroupName(String groupName)
    {
        String name = groupName.toLowerCase();
        int dot = name.indexOf('.');
        if (!m_schemaGroups.containsKey(name) && dot > 0)
        {
            name = name.substring(0, dot);
        }
        return m_schemaGroups.containsKey(name) ? name : null;
    }

    /**
     * The schema properties of a group, lower-case name to attribute table, or null.
     */
    private Hashtable schemaProperties(String groupName)
    {
        String schemaGroup = schemaGroupName(groupName);
        return (schemaGroup == null) ? null : (Hashtable)m_schemaProperties.get(schemaGroup);
    }

    /**
     * Whether the first line of a property file is of a version this manager reads.
     */
    protected abstract boolean chkPropertyVersion(String line);

    /**
     * Writes the version line of a property file.
     */
    protected abstract void writePropertyVersion(BufferedWriter file) throws IOException;

    /**
     * A new table for the groups; its keys() order is the order groups are written in.
     */
    protected Hashtable getGroupHashtable()
    {
        return new Hashtable();
    }

    /**
     * A new table for the properties of a group; its keys() order is the order they are written in.
     */
    protected Hashtable getPropertyHashtable()
    {
        return new Hashtable();
    }

    protected String getPropertyNameForWriting(Property p)
    {
        return p.m_name;
    }

    protected String getPropertyValueForWriting(Property p)
    {
        return p.m_value;
    }

    protected String getPropertyDefaultValueForWriting(Property p)
    {
        return p.m_default;
    }

    /**
     * The group that save is writing.
     */
    protected String getGroupNameForWriting()
    {
        return m_groupNameForWriting;
    }

    protected String getGroupNameForWriting(String groupName)
    {
        return groupName;
    }

    /**
     * The file last loaded or saved.
     */
    public synchronized String getPath()
    {
        return m_path;
    }

    private static String read(String path) throws IOException
    {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /**
     * Reads a property file into the groups.
     */
    public void load(String path)
        throws LoadFileNotFoundException, LoadIOException, PropertyVersionException, PropertySyntaxException
    {
        String contents = null;
        try
        {
            contents = read(path);
        }
        catch (NoSuchFileException e)
        {
            throw new LoadFileNotFoundException(path);
        }
        catch (IOException e)
        {
            throw new LoadIOException(path + ": " + e.getMessage());
        }

        String[] lines = contents.split("\r?\n");
        if (!chkPropertyVersion(lines[0]))
        {
            throw new PropertyVersionException(path + ": " + lines[0]);
        }
        String groupName = null;
        for (int i = 1; i < lines.length; i++)
        {
            String line = lines[i].trim();
            int equals = line.indexOf('=');
            if (line.length() == 0 || line.startsWith("#"))
            {
                continue;
            }
            if (line.startsWith("[") && line.endsWith("]"))
            {
                groupName = line.substring(1, line.length() - 1).trim();
                group(groupName, true);
            }
            else if (groupName != null && equals > 0)
            {
                putProperty(groupName + "." + line.substring(0, equals).trim(), line.substring(equals + 1).trim());
            }
            else
            {
                throw new PropertySyntaxException(path + ": " + line);
            }
        }
        synchronized (this)
        {
            m_path = path;
            m_fileContents = contents;
        }
    }

    public void save(String fileName, String header) throws SaveIOException
    {
        save(fileName, header, null, true, false, false);
    }

    /**
     * Writes the version line, the header as a comment, then each group in the order of its
     * table, with the name and value of each property. The arguments after the header are those
     * that every caller passes: all groups, no defaults and no schema comments.
     */
    public void save(String fileName, String header, String[] groupNames,
                     boolean allGroups, boolean writeDefaults, boolean writeSchemaComments)
        throws SaveIOException
    {
        try
        {
            StringWriter text = new StringWriter();
            BufferedWriter out = new BufferedWriter(text);
            writePropertyVersion(out);
            out.write("# " + header + NEWLINE);
            for (Enumeration g = m_groups.keys(); g.hasMoreElements(); )
            {
                Group group = (Group)m_groups.get(g.nextElement());
                m_groupNameForWriting = group.m_name;
                out.write("[" + getGroupNameForWriting(group.m_name) + "]" + NEWLINE);
                for (Enumeration p = group.m_properties.keys(); p.hasMoreElements(); )
                {
                    Property property = (Property)group.m_properties.get(p.nextElement());
                    out.write(getPropertyNameForWriting(property) + "=" + getPropertyValueForWriting(property) + NEWLINE);
                }
            }
            m_groupNameForWriting = null;
            out.flush();
            synchronized (this)
            {
                Files.write(Paths.get(fileName), text.toString().getBytes(StandardCharsets.UTF_8));
                m_path = fileName;
                m_fileContents = text.toString();
            }
        }
        catch (IOException e)
        {
            throw new SaveIOException(fileName + ": " + e.getMessage());
        }
    }

    private Group group(String groupName, boolean create)
    {
        Group group = (Group)m_groups.get(groupName.toLowerCase());
        if (group == null && create)
        {
            group = new Group(groupName);
            m_groups.put(groupName.toLowerCase(), group);
        }
        return group;
    }

    /**
     * The value of the property, or null when it is not set.
     */
    public String getProperty(String key)
    {
        int dot = key.lastIndexOf('.');
        Group group = group(key.substring(0, dot), false);
        Property p = (group == null) ? null : (Property)group.m_properties.get(key.substring(dot + 1).toLowerCase());
        return (p == null) ? null : p.m_value;
    }

    /**
     * Sets the property, creating its group if need be. A null value unsets it.
     */
    public void putProperty(String key, String value)
    {
        int dot = key.lastIndexOf('.');
        Group group = group(key.substring(0, dot), true);
        String name = key.substring(dot + 1).toLowerCase();
        Property p = (Property)group.m_properties.get(name);
        if (value == null)
        {
            group.m_properties.remove(name);
        }
        else if (p != null)
        {
            p.m_value = value;
        }
        else
        {
            Hashtable schema = schemaProperties(group.m_name);
            group.m_properties.put(name, new Property(key.substring(dot + 1), value,
                                                      (schema == null) ? null : (Hashtable)schema.get(name)));
        }
    }

    public void removeProperty(String key)
    {
        putProperty(key, null);
    }

    public void removeGroup(String groupName)
    {
        m_groups.remove(groupName.toLowerCase());
    }

    /**
     * The elements of a comma-separated property, or null when it is not set.
     */
    public String[] getArrayProperty(String key)
    {
        String value = getProperty(key);
        if (value == null)
        {
            return null;
        }
        String[] elements = (value.trim().length() == 0) ? new String[0] : value.split(",");
        for (int i = 0; i < elements.length; i++)
        {
            elements[i] = elements[i].trim();
        }
        return elements;
    }

    public void addArrayProperty(String key, String element)
    {
        String value = getProperty(key);
        putProperty(key, (value == null || value.trim().length() == 0) ? element : value + "," + element);
    }

    /**
     * Removes every element that matches, ignoring case.
     */
    public void removeArrayProperty(String key, String element)
    {
        String[] elements = getArrayProperty(key);
        Vector kept = new Vector();
        for (int i = 0; elements != null && i < elements.length; i++)
        {
            if (!elements[i].equalsIgnoreCase(element))
            {
                kept.addElement(elements[i]);
            }
        }
        if (elements != null)
        {
            putProperty(key, String.join(",", kept));
        }
    }

    /**
     * The properties set in the group.
     */
    public PropertyCollection properties(String groupName)
    {
        Group group = group(groupName, false);
        return new PropertyCollection((group == null) ? new Vector() : new Vector(group.m_properties.values()));
    }

    /**
     * @param allSchemaProperties if true, every property of the group's schema group, set or not,
     *                            else the properties set in the group
     */
    public PropertyCollection properties(String groupName, boolean allSchemaProperties)
        throws NoSuchGroupException
    {
        if (!allSchemaProperties)
        {
            return properties(groupName);
        }
        Hashtable schema = schemaProperties(groupName);
        if (schema == null)
        {
            throw new NoSuchGroupException(groupName);
        }
        Group group = group(groupName, false);
        Vector properties = new Vector();
        for (Enumeration e = schema.keys(); e.hasMoreElements(); )
        {
            String name = (String)e.nextElement();
            Property p = (group == null) ? null : (Property)group.m_properties.get(name);
            properties.addElement((p != null) ? p : new Property(name, null, (Hashtable)schema.get(name)));
        }
        return new PropertyCollection(properties);
    }

    /**
     * Every property of the group's schema group that has a value or a default: name to value.
     */
    public Hashtable makePropertyValueHash(String groupName) throws NoSuchGroupException
    {
        Hashtable values = new Hashtable();
        for (PropertyCollection c = properties(groupName, true); c.hasMoreElements(); )
        {
            Property p = (Property)c.nextElement();
            if (p.getValueOrDefault() != null)
            {
                values.put(p.getName(), p.getValueOrDefault());
            }
        }
        return values;
    }

    /**
     * Puts each value into group groupName, which the caller found to belong to schemaGroup.
     */
    public void setConfiguration(String schemaGroup, String groupName, Hashtable propertyValues)
    {
        for (Enumeration e = propertyValues.keys(); e.hasMoreElements(); )
        {
            String name = (String)e.nextElement();
            putProperty(groupName + "." + name, propertyValues.get(name).toString());
        }
    }

    /**
     * Checks each value of a property in the given categories (all when null) against the type
     * and range of its schema.
     * @param propertySchemaHash property name to schema attributes; null for the group's schema
     * @return one message for each value that does not fit
     */
    public Vector validateProperties(String[] categories, String groupName,
                                     Hashtable propertySchemaHash, Hashtable propertyValueHash)
    {
        Hashtable schema = (propertySchemaHash != null) ? propertySchemaHash : getPropertySchemaHashtable(groupName);
        List checked = (categories == null) ? null : Arrays.asList(categories);
        Vector errors = new Vector();
        for (Enumeration e = propertyValueHash.keys(); e.hasMoreElements(); )
        {
            String name = (String)e.nextElement();
            Hashtable attributes = (Hashtable)schema.get(name);
            if (attributes != null && (checked == null || checked.contains(attributes.get("category"))))
            {
                String error = checkValue(name, propertyValueHash.get(name).toString(), attributes);
                if (error != null)
                {
                    errors.addElement(error);
                }
            }
        }
        return errors;
    }

    /**
     * A message if the value does not fit the type (integer, boolean) or range of the attributes,
     * else null.
     */
    private static String checkValue(String name, String value, Hashtable attributes)
    {
        String type = (String)attributes.get("type");
        String range = (String)attributes.get("range");
        if ("boolean".equals(type) && !value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false"))
        {
            return name + ": \"" + value + "\" is not true or false";
        }
        if ("integer".equals(type))
        {
            long n = 0;
            try
            {
                n = Long.parseLong(value.trim());
            }
            catch (NumberFormatException e)
            {
                return name + ": \"" + value + "\" is not an integer";
            }
            int dash = (range == null) ? -1 : range.indexOf('-', 1);
            if (dash > 0 &&
                (n < Long.parseLong(range.substring(0, dash)) || n > Long.parseLong(range.substring(dash + 1))))
            {
                return name + ": " + value + " is not in the range " + range;
            }
        }
        return null;
    }

    /**
     * Every schema group, lower-case name to prompt.
     */
    public Hashtable getGroupSchemaHashtable()
    {
        Hashtable prompts = new Hashtable();
        for (Enumeration e = m_schemaGroups.keys(); e.hasMoreElements(); )
        {
            String group = (String)e.nextElement();
            prompts.put(group, ((Hashtable)m_schemaGroups.get(group)).get("prompt"));
        }
        return prompts;
    }

    /**
     * The name, prompt and description of the group's schema group, or null.
     */
    public Hashtable getGroupAttributeHashtable(String groupName)
    {
        String schemaGroup = schemaGroupName(groupName);
        return (schemaGroup == null) ? null : (Hashtable)m_schemaGroups.get(schemaGroup);
    }

    /**
     * The properties of the group's schema group, name to attribute table (type, default, range,
     * category, prompt, description), or null.
     */
    public Hashtable getPropertySchemaHashtable(String groupName)
    {
        return getCategorySchemaHashtable(groupName, (String)null);
    }

    /**
     * The attribute tables among tables whose attribute matches value ignoring case (all when
     * value is null), each under the value of its key attribute.
     */
    private static Hashtable select(Hashtable tables, String attribute, String value, String key)
    {
        Hashtable selected = new Hashtable();
        for (Enumeration e = tables.elements(); e.hasMoreElements(); )
        {
            Hashtable attributes = (Hashtable)e.nextElement();
            if (value == null || value.equalsIgnoreCase((String)attributes.get(attribute)))
            {
                selected.put(attributes.get(key), attributes);
            }
        }
        return selected;
    }

    /**
     * The categories of the group's schema group, name to attribute table, or null.
     */
    public Hashtable getCategorySchemaHashtable(String groupName)
    {
        String schemaGroup = schemaGroupName(groupName);
        return (schemaGroup == null) ? null : select(m_schemaCategories, "group", schemaGroup, "category");
    }

    /**
     * The properties of the group's schema group in the category (all when null), name to
     * attribute table, or null.
     */
    public Hashtable getCategorySchemaHashtable(String groupName, String category)
    {
        Hashtable schema = schemaProperties(groupName);
        return (schema == null) ? null : select(schema, "category", category, "name");
    }

    /**
     * For each category, the table getCategorySchemaHashtable(groupName, category) answers; null
     * when the group has no schema group.
     */
    public Hashtable getCategorySchemaHashtable(String groupName, String[] categories)
    {
        if (schemaGroupName(groupName) == null)
        {
            return null;
        }
        Hashtable h = new Hashtable();
        for (int i = 0; i < categories.length; i++)
        {
            h.put(categories[i], getCategorySchemaHashtable(groupName, categories[i]));
        }
        return h;
    }

    /**
     * The group, category, display name, prompt and description of the category, or null.
     */
    public Hashtable getCategoryAttributeHashtable(String category)
    {
        return (Hashtable)m_schemaCategories.get(category);
    }

    /**
     * Starts reading the file last loaded or saved twice a second. When it has changed other than
     * by this manager, ERenegadePropertyFileChange is posted on the event broker, if there is one.
     */
    public synchronized void startPropertyFileMonitor()
    {
        if (m_eventBroker == null || m_monitor != null)
        {
            return;
        }
        m_monitor = new Timer("Property file monitor", true);
        m_monitor.schedule(new TimerTask()
        {
            public void run()
            {
                checkPropertyFile();
            }
        }, MONITOR_PERIOD, MONITOR_PERIOD);
    }

    /**
     * Stops the file monitor. It may be called by a listener of the monitor's own event.
     */
    public synchronized void stopMonitors()
    {
        if (m_monitor != null)
        {
            m_monitor.cancel();
            m_monitor = null;
        }
    }

    private void checkPropertyFile()
    {
        String path = null;
        synchronized (this)
        {
            try
            {
                String contents = (m_path == null) ? null : read(m_path);
                if (contents == null || contents.equals(m_fileContents))
                {
                    return;
                }
                m_fileContents = contents;
                path = m_path;
            }
            catch (IOException e)
            {
                // The file is gone or being replaced; look again next time.
                return;
            }
        }
        try
        {
            m_eventBroker.postEvent(new ERenegadePropertyFileChange(this, path));
        }
        catch (RemoteException e)
        {
            ProLog.logX(e, "Cannot post the change of property file " + path);
        }
    }
}
