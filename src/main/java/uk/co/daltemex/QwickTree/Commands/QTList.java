/*
 * Handles the list subcommand, which pages through the disabled list seven names at a time and
 * marks each name as online or offline. An optional page number defaults to 1, and a page outside
 * the range 1 to the page count gets an error reply.
 */
package uk.co.daltemex.QwickTree.Commands;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

import uk.co.daltemex.QwickTree.QwickTree;
import uk.co.daltemex.QwickTree.Utils.Permission;

public class QTList extends QTCommand
{
    public boolean QTListCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
	if (!utils.senderHasPermission(sender, Permission.QWICKTREE_ADMIN_TOGGLE_LIST))
	{
	    return utils.senderMessage(sender, ChatColor.DARK_RED + "You do not have access to this command.");
	}

	Integer Page = 1;

	if (args.length > 1)
	{
	    try
	    {
		// Input that is not a number, such as "two", throws and ends with a format hint.
		Page = Integer.parseInt(args[1]);
	    }
	    catch (Exception e)
	    {
		return utils.senderMessage(sender, ChatColor.RED + "Page format incorrect. Try /" + label + " list 1");
	    }
	}

	List<String> DisabledList = utils.getDisabledList();

	Integer PerPage = 7;
	Integer Total = DisabledList.size();
	// Rounds up so a partial last page counts; for example, 15 names give 3 pages.
	Integer Pages = (int) Math.ceil(Total.doubleValue() / PerPage.doubleValue());
	// Zero-based start index: page 3 starts at 14 and, after clamping, ends at 15.
	Integer First = (Page - 1) * PerPage;
	Integer Last = First + PerPage;

	// Printed before the list so the note appears even when the list is empty.
	if (!utils.isEnabled())
	{
	    sender.sendMessage(ChatColor.RED + "QwickTree is currently disabled for all users.");
	}

	if (Last > Total)
	{
	    Last = Total;
	}

	// Checked before the page range, because an empty list gives 0 pages and would otherwise get
	// the page-doesn't-exist reply.
	if (Total == 0)
	{
	    return utils.senderMessage(sender, ChatColor.AQUA + "QwickTree is not disabled for any player.");
	}

	if (Page <= Pages && Page >= 1)
	{
	    sender.sendMessage(ChatColor.AQUA + "Viewing disabled list for QwickTree (Page " + Page + "/" + Pages + ")");

	    Integer i = First;

	    while (i < Last)
	    {
		String Name = DisabledList.get(i);
		String online;

		// Uses an exact name match, so a stored name is not confused with a longer online name
		// that begins with it.
		if (QwickTree.getInstance().getServer().getPlayerExact(Name) == null)
		{
		    online = ChatColor.GRAY + " [OFFLINE] ";
		}
		else
		{
		    online = ChatColor.GREEN + " [ONLINE] ";
		}

		sender.sendMessage(online + ChatColor.GOLD + Name);
		i++;
	    }

	    sender.sendMessage(ChatColor.AQUA + "/" + label + " list [page] to see more pages.");

	    return true;
	}

	return utils.senderMessage(sender, ChatColor.RED + "That page doesn't exist. Try /" + label + " list [page]");
    }
}
