/*
 * Acts as the executor for the qwicktree command and routes on the first argument to one handler
 * per subcommand. Each handler class extends this one to inherit the shared Utils instance, and a
 * new handler is built on every call. Handlers receive the full argument array, so their own
 * parameters start at args[1].
 */
package uk.co.daltemex.QwickTree.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import uk.co.daltemex.QwickTree.Utils.Utils;

public class QTCommand implements CommandExecutor
{
    /**
     * Shared singleton that every subcommand uses for permission checks, messages and stored
     * player state.
     */
    protected Utils utils = Utils.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Guards against use under another command name; returning false lets Bukkit show that
        // command's usage text.
        if (!cmd.getName().equalsIgnoreCase("qwicktree"))
        {
            return false;
        }

        /* Base command */
        if (args.length == 0)
        {
            // A bare /qt with no arguments shows the same help as /qt help.
            return new QTHelp().QTHelpCommand(sender, cmd, label, args);
        }

        /* Sub commands */
        if (args[0].equalsIgnoreCase("debug"))
        {
            return new QTDebug().QTDebugCommand(sender, cmd, label, args);
        }

        if (args[0].equalsIgnoreCase("enable"))
        {
            return new QTEnable().QTEnableCommand(sender, cmd, label, args);
        }

        if (args[0].equalsIgnoreCase("disable"))
        {
            return new QTDisable().QTDisableCommand(sender, cmd, label, args);
        }

        if (args[0].equalsIgnoreCase("list"))
        {
            return new QTList().QTListCommand(sender, cmd, label, args);
        }

        if (args[0].equalsIgnoreCase("clear"))
        {
            return new QTClear().QTClearCommand(sender, cmd, label, args);
        }

        if (args[0].equalsIgnoreCase("info"))
        {
            return new QTInfo().QTInfoCommand(sender, cmd, label, args);
        }

        if (args[0].equalsIgnoreCase("reload"))
        {
            return new QTReload().QTReloadCommand(sender, cmd, label, args);
        }

        if (args[0].equalsIgnoreCase("bypass"))
        {
            return new QTBypass().QTBypassCommand(sender, cmd, label, args);
        }

        if (args[0].equalsIgnoreCase("help"))
        {
            return new QTHelp().QTHelpCommand(sender, cmd, label, args);
        }

        // An unrecognised subcommand returns true with no message, so Bukkit prints no usage text
        // either.
        return true;
    }
}
