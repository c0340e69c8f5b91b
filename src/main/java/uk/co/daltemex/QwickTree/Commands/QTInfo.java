/*
 * Handles the info subcommand, which shows a permitted sender the running version, the latest
 * version reported by utils, how many names are on the disabled list, and the per-type tree
 * counters held on the shared Utils instance.
 */
package uk.co.daltemex.QwickTree.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

import uk.co.daltemex.QwickTree.QwickTree;
import uk.co.daltemex.QwickTree.Utils.Permission;

public class QTInfo extends QTCommand
{
    public boolean QTInfoCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (!utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_INFO))
        {
            return utils.senderMessage(sender, ChatColor.DARK_RED + "You do not have access to this command.");
        }

        sender.sendMessage(ChatColor.AQUA + "QwickTree Information");
        sender.sendMessage(ChatColor.AQUA + "Current Version" + ChatColor.GRAY + " - " + ChatColor.RED + QwickTree.getInstance().getDescription().getVersion());
        sender.sendMessage(ChatColor.AQUA + "Latest Version" + ChatColor.GRAY + " - " + ChatColor.RED + utils.getLatestVersion());
        // The left number counts every stored disabled name, online or not, while the right counts
        // only online players, so a result like 5/2 is possible.
        sender.sendMessage(ChatColor.AQUA + "Disabled for" + ChatColor.GRAY + " - " + ChatColor.RED + utils.getDisabledList().size() + "/" + QwickTree.getInstance().getServer().getOnlinePlayers().length);
        sender.sendMessage(ChatColor.AQUA + "Trees Chopped (since last reload)" + ChatColor.GRAY + ":");
        
        // The counters are plain fields on the singleton, and the label says they cover the period
        // since the last reload.
        sender.sendMessage(ChatColor.AQUA + "  Oak" + ChatColor.GRAY + " - " + ChatColor.RED + utils.Oak);
        sender.sendMessage(ChatColor.AQUA + "  Pine" + ChatColor.GRAY + " - " + ChatColor.RED + utils.Pine);
        sender.sendMessage(ChatColor.AQUA + "  Birch" + ChatColor.GRAY + " - " + ChatColor.RED + utils.Birch);
        sender.sendMessage(ChatColor.AQUA + "  Jungle" + ChatColor.GRAY + " - " + ChatColor.RED + utils.Jungle);
        
        return true;
    }
}
