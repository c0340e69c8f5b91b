/*
 * Handles the clear subcommand: after checking the toggle-clear permission, it empties the shared
 * list of players for whom the plugin is disabled, with no confirmation step.
 */
package uk.co.daltemex.QwickTree.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

import uk.co.daltemex.QwickTree.Utils.Permission;

public class QTClear extends QTCommand
{
    public boolean QTClearCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
	if (!utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_TOGGLE_CLEAR))
	{
	    return utils.senderMessage(sender, ChatColor.DARK_RED + "You do not have access to this command.");
	}

	utils.clearDisabledList();
	return utils.senderMessage(sender, ChatColor.GREEN + "All players removed from disabled list.");
    }
}
