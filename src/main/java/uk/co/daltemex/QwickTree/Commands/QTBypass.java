/*
 * Handles the bypass subcommand, which sets or adds to a stored bypass count for one online player
 * after a permission check. Argument 1 names the player, argument 2 is an optional count that
 * defaults to 1, and a third argument equal to "-add" in any case switches from replacing the
 * count to adding to it.
 */
package uk.co.daltemex.QwickTree.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.daltemex.QwickTree.QwickTree;
import uk.co.daltemex.QwickTree.Utils.Permission;

public class QTBypass extends QTCommand
{
    public boolean QTBypassCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (!utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_BYPASS))
        {
            return utils.senderMessage(sender, ChatColor.DARK_RED + "You do not have access to this command.");
        }

        Player player = null;
        // Used when no count is given, so "/qt bypass Steve" sets Steve's count to 1.
        Integer Bypasses = 1;

        if (args.length > 1)
        {
            // The player name is args[1] because args[0] holds the subcommand word; a missing name
            // leaves player null.
            player = QwickTree.getInstance().getServer().getPlayer(args[1]);
        }

        // This also catches a name with no online match, so offline players cannot receive
        // bypasses here.
        if (player == null)
        {
            return utils.senderMessage(sender, ChatColor.RED + "Player not found. This command can only be used for online players.");
        }

        if (args.length > 2)
        {
            try
            {
                // A non-numeric count such as "abc" throws and ends the command with a usage
                // reply; nothing is stored.
                Bypasses = Integer.parseInt(args[2]);
            }
            catch (Exception e)
            {
                return utils.senderMessage(sender, ChatColor.RED + "Incorrect parameters. Try /" + label + " bypass <player> [bypasses] [-add]");
            }
        }

        if (args.length > 3)
        {
            // Any other fourth argument is ignored, and the command falls through to the replace
            // path below.
            if (args[3].equalsIgnoreCase("-add"))
            {
                // The value that addBypasses returns is the figure the reply gives as the player's
                // new total.
                Integer bypasses = utils.addBypasses(player.getName(), Bypasses);
                return utils.senderMessage(sender, ChatColor.GREEN + Bypasses.toString() + " bypass(es) added. " + ChatColor.GRAY + player.getName() + ChatColor.GREEN + " now has " + ChatColor.RED + bypasses + ChatColor.GREEN + " bypass(es).");
            }
        }

        // Replaces whatever count the player had with the given one.
        utils.setBypasses(player.getName(), Bypasses);
        return utils.senderMessage(sender, ChatColor.GREEN + "Set " + ChatColor.RED + Bypasses + ChatColor.GREEN + " bypass(es) to " + ChatColor.GRAY + player.getName() + ChatColor.GREEN + ".");
    }
}
