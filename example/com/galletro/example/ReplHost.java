// The example host: does the part of the administration server and its database-admin plug-in
// that starts the replication plug-in on one database, then prints the database's replication
// status and tree, and exits.
package com.galletro.example;

import com.galletro.chimera.adminserver.AdminServer;
import com.galletro.chimera.adminserver.IServerPlugin;
import com.galletro.chimera.adminserver.ServerPluginInfo;
import com.galletro.chimera.common.IChimeraHierarchy;
import com.galletro.database.replication.ReplDatabase;
import com.galletro.database.replication.ReplPlugIn;
import com.galletro.juniper.admin.JADatabase;
import com.galletro.juniper.admin.JAPlugIn;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Enumeration;

public class ReplHost
{
    /**
     * Starts the replication plug-in on a database as the administration server does. The
     * database's display name is its file name without ".db".
     * @param enablement what the database starts as: 11 replication server, 12 replication agent
     */
    public static ReplDatabase start(String databasePath, int enablement) throws RemoteException
    {
        AdminServer adminServer = new AdminServer();
        IServerPlugin replPlugIn = new ReplPlugIn();
        replPlugIn.init(new ServerPluginInfo(), adminServer);

        JAPlugIn jaPlugIn = new JAPlugIn();
        String displayName = new File(databasePath).getName().replaceFirst("\\.db$", "");
        JADatabase jaDatabase = new JADatabase(jaPlugIn, displayName, databasePath, enablement);
        return new ReplDatabase(jaPlugIn, jaDatabase);
    }

    /**
     * Arguments: the database path, then the enablement (default 0).
     */
    public static void main(String[] args) throws Exception
    {
        if (args.length < 1)
        {
            System.err.println("usage: ReplHost <database path> [<enablement>]");
            System.exit(2);
        }
        ReplDatabase database = start(args[0], (args.length > 1) ? Integer.parseInt(args[1]) : 0);
        String db = database.getDatabaseDisplayName();

        System.out.println("Database " + database.getDisplayName(true));
        System.out.println("  enablement:             " + database.isReplicationEnabled(db));
        System.out.println("  replication properties: " + database.hasReplicationProperties(db)
                           + " (" + database.getPropertyFileName() + ")");
        System.out.println("  server:                 " + database.hasReplicationServer(db)
                           + ", control agents " + Arrays.toString(database.getReplicationCtrlAgents(db)));
        System.out.println("  agent:                  " + database.hasReplicationAgent(db));
        System.out.println("  transition:             " + database.hasReplicationTransition(db));
        System.out.println("Replication tree:");
        print(database.getChildren(), "  ");

        // The exported remote objects would keep the RMI runtime, and so the process, alive.
        System.exit(0);
    }

    private static void print(Enumeration nodes, String indent) throws RemoteException
    {
        while (nodes != null && nodes.hasMoreElements())
        {
            IChimeraHierarchy node = (IChimeraHierarchy)nodes.nextElement();
            System.out.println(indent + node.getDisplayName());
            print(node.getChildren(), indent + "  ");
        }
    }
}
