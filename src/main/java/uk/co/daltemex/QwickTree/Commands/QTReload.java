/*
 * Handles the reload subcommand: a sender with the reload permission makes the Config singleton
 * reload and receives a confirmation, while anyone else gets an access-denied reply.
 */
package uk.co.daltemex.QwickTree.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

import uk.co.daltemex.QwickTree.Config.Config;
import uk.co.daltemex.QwickTree.Utils.Permission;

public class QTReload extends QTCommand
{
    public boolean QTReloadCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
	if (!utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_RELOAD))
	{
	    return utils.senderMessage(sender, ChatColor.DARK_RED + "You do not have access to this command.");
	}

	Config.getInstance().Reload();
	return utils.senderMessage(sender, ChatColor.GREEN + "Config reloaded.");
    }
}
