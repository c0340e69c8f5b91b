/*
 * Handles the debug subcommand, which turns the calling player's own debugger on or off, or flips
 * it. The player check runs before the permission check, so the console gets the player-only
 * reply. An optional argument picks the mode; with none the debugger is toggled, and the reply
 * reports the state after the change.
 */
package uk.co.daltemex.QwickTree.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.daltemex.QwickTree.Debugger.Debug;
import uk.co.daltemex.QwickTree.Debugger.Debuggers;
import uk.co.daltemex.QwickTree.Utils.Permission;

public class QTDebug extends QTCommand
{
    public boolean QTDebugCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (!(sender instanceof Player))
        {
            return utils.senderMessage(sender, ChatColor.RED + "Only in-game players can use the debugger.");
        }

        if (!utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_DEBUG))
        {
            return utils.senderMessage(sender, ChatColor.DARK_RED + "You do not have access to this command");
        }

        // Mode code: 1 means on, 0 off, 2 toggle; 2 is the default when no argument is given.
        Integer Switch = 2;

        if (args.length > 1)
        {
            if (args[1].equalsIgnoreCase("on"))
            {
                Switch = 1;
            }
            else if (args[1].equalsIgnoreCase("off"))
            {
                Switch = 0;
            }
            else if (args[1].equalsIgnoreCase("toggle"))
            {
                Switch = 2;
            }
            else
            {
                // Any other word is rejected before a debugger is fetched, so the state stays
                // untouched.
                return utils.senderMessage(sender, ChatColor.DARK_RED + "Incorrect parameters. Use " + ChatColor.GRAY + "/qt debug [on|off|toggle]");
            }
        }

        // Debuggers are looked up by sender name, so each player keeps a separate debugger state.
        Debug debug = Debuggers.getInstance().getDebugger(sender.getName());

        if (Switch == 1)
        {
            debug.setEnabled(true);
        }
        else if (Switch == 0)
        {
            debug.setEnabled(false);
        }
        else if (Switch == 2)
        {
            debug.toggleEnabled();
        }

        // Read after the change, so a toggle from disabled reports "enabled".
        String status = (debug.isEnabled() ? "enabled" : "disabled");

        return utils.senderMessage(sender, ChatColor.GREEN + "QwickTree Debugger is now " + ChatColor.RED + status + ChatColor.GREEN + ".");
    }
}
