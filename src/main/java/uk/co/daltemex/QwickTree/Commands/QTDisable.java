/*
 * Handles the disable subcommand, which turns the plugin off for the sender, for a named player or
 * for everyone. The target is chosen first, then checked against the permission for that kind of
 * target, and only then is the change made. Per-player changes go through utils.disableFor, whose
 * false result yields an "already disabled" reply. The all-players case flips the global enabled
 * flag instead. The enable subcommand mirrors this flow step for step.
 */
package uk.co.daltemex.QwickTree.Commands;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.daltemex.QwickTree.QwickTree;
import uk.co.daltemex.QwickTree.Utils.Permission;

public class QTDisable extends QTCommand
{
    public boolean QTDisableCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Target code: 0 is the sender, 1 a named player and 2 all players. With no argument a
        // player targets themselves and the console targets everyone.
        Integer Switch = (sender instanceof Player ? 0 : 2);

        if (args.length > 1)
        {
            if (args[1].equalsIgnoreCase("self"))
            {
                Switch = 0;
            }
            else if (args[1].equalsIgnoreCase("all"))
            {
                Switch = 2;
            }
            else
            {
                // Any word other than "self" or "all" is taken as a player name, so "slef" looks
                // up a player called slef.
                Switch = 1;
            }
        }

        // Reachable only when a console sender writes "self" explicitly, since the console default
        // is 2.
        if (Switch == 0 && !(sender instanceof Player))
        {
            return utils.senderMessage(sender, ChatColor.RED + "You must be an in-game player to toggle the plugin for yourself");
        }

        if (Switch == 0 && !utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_TOGGLE_SELF))
        {
            return utils.senderMessage(sender, ChatColor.DARK_RED + "You cannot toggle the plugin for yourself.");
        }

        if (Switch == 1 && !utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_TOGGLE_OTHERS))
        {
            return utils.senderMessage(sender, ChatColor.DARK_RED + "You cannot toggle the plugin for other players.");
        }

        if (Switch == 2 && !utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_TOGGLE_ALLPLAYERS))
        {
            return utils.senderMessage(sender, ChatColor.DARK_RED + "You cannot toggle the plugin for all players.");
        }

        if (Switch == 0)
        {
            // A false return is reported as the sender already being disabled rather than as a
            // change.
            if (utils.disableFor(sender.getName()) == false)
            {
                return utils.senderMessage(sender, ChatColor.GREEN + "QwickTree is already disabled for you.");
            }

            return utils.senderMessage(sender, ChatColor.GREEN + "QwickTree is now " + ChatColor.RED + "disabled" + ChatColor.GREEN + " for you.");
        }
        else if (Switch == 1)
        {
            String PName = "";
            // An online match supplies the player's own name. Otherwise the argument is looked up
            // as an offline player, which needs the full username of a player who has played here.
            Player player = QwickTree.getInstance().getServer().getPlayer(args[1]);

            if (player == null)
            {
                OfflinePlayer offline = QwickTree.getInstance().getServer().getOfflinePlayer(args[1]);
                // An offline name that has never joined becomes the empty string, which the next
                // check turns into a not-found reply.
                PName = offline.hasPlayedBefore() ? offline.getName() : "";
            }
            else
            {
                PName = player.getName();
            }

            if ("".equals(PName))
            {
                return utils.senderMessage(sender, ChatColor.RED + "Player not found. If the player is offline, use their full username.");
            }

            // Uses the resolved name rather than the raw argument, so an online match is stored
            // under the player's own name.
            if (utils.disableFor(PName) == false)
            {
                return utils.senderMessage(sender, ChatColor.GREEN + "QwickTree is already disabled for " + PName + ".");
            }

            return utils.senderMessage(sender, ChatColor.GREEN + "QwickTree is now " + ChatColor.RED + "disabled" + ChatColor.GREEN + " for " + PName + ".");
        }

        // The global flag is read first, so a plugin that is already off is reported instead of
        // being set again.
        if (!utils.isEnabled())
        {
            return utils.senderMessage(sender, ChatColor.GREEN + "QwickTree is already disabled for all users.");
        }
        else
        {
            utils.setEnabled(false);
            return utils.senderMessage(sender, ChatColor.RED + "Disabled" + ChatColor.GREEN + " QwickTree for all users.");
        }
    }
}
