/*
 * Prints a help list filtered by the sender's permissions. A header line always appears, followed
 * by one usage line for each admin subcommand the sender may use, so a sender with none of these
 * permissions sees only the header. The label the command was typed with is echoed in each line,
 * so aliases show as typed. The arguments are never read, and the method always returns true.
 */
package uk.co.daltemex.QwickTree.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

import uk.co.daltemex.QwickTree.Utils.Permission;

public class QTHelp extends QTCommand
{
    public boolean QTHelpCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Lines here go straight to sender.sendMessage rather than through utils.senderMessage,
        // since the method returns true itself at the end.
        sender.sendMessage(ChatColor.AQUA + "Showing all commands you have permission to use. Parameters in [] are optional, those in <> are required.");

        if (utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_DEBUG))
        {
            sender.sendMessage(ChatColor.AQUA + "/" + label + " debug [on|off]" + ChatColor.GRAY + " - " + ChatColor.RED + "Enables, disables or toggles the debugger.");
        }

        if (utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_INFO))
        {
            sender.sendMessage(ChatColor.AQUA + "/" + label + " info" + ChatColor.GRAY + " - " + ChatColor.RED + "Shows information and statistics about the plugin");
        }

        if (utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_RELOAD))
        {
            sender.sendMessage(ChatColor.AQUA + "/" + label + " reload" + ChatColor.GRAY + " - " + ChatColor.RED + "Reloads the configuration.");
        }

        // Shown for the combined toggle permission, while the enable and disable handlers check
        // the separate self, others and all-players permissions.
        if (utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_TOGGLE_ALL))
        {
            sender.sendMessage(ChatColor.AQUA + "/" + label + " [enable|disable] [all|self|<player>]" + ChatColor.GRAY + " - " + ChatColor.RED + "Enables or disables the plugin for all players, yourself, or a specific player.");
        }

        if (utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_TOGGLE_LIST))
        {
            // The page size shown by the list handler is seven names.
            sender.sendMessage(ChatColor.AQUA + "/" + label + " list [page]" + ChatColor.GRAY + " - " + ChatColor.RED + "Shows a list of all users with the plugin disabled.");
        }

        if (utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_TOGGLE_CLEAR))
        {
            sender.sendMessage(ChatColor.AQUA + "/" + label + " clear" + ChatColor.GRAY + " - " + ChatColor.RED + "Clears the list of players with the plugin disabled. Be careful when using this command, there is no way to get back the data, and no confirmation!");
        }

        if (utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_BYPASS))
        {
            // Agrees with the bypass handler, which defaults the count to 1 and replaces it unless
            // the fourth argument is "-add".
            sender.sendMessage(ChatColor.AQUA + "/" + label + " bypass <player> [bypasses] [-add]" + ChatColor.GRAY + " - " + ChatColor.RED + "Allows the specified player to bypass house detection a specified amount of times. If no amount of bypasses is specified, 1 is assumed. Use '-add' to add the number of bypasses instead of replace.");
        }

        return true;
    }
}
