/*
 * Sets a player's prefix from /setprefix <player> <prefix...>, joining all arguments after the
 * name into one string. It passes that string to `Baan.setBaan`. There is no Player check, so any
 * sender holding the permission, console included, may run it.
 */
package org.evmezo.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.evmezo.Utils.Baan;
import org.evmezo.Utils.Language.Lang;
import org.evmezo.Utils.Perms;

public class SetprefixCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission(Perms.command_setprefix)) {
			if(args.length < 2) {
				sender.sendMessage(Lang.getUsageMessage("/setprefix <player> <prefix>"));
				return true;
			}
			
			// Each remaining argument is joined with a leading space. For example, args
			// {"Steve","&a","VIP"} builds " &a VIP", which `trim()` turns into "&a VIP".
			int i = 1;
			String prefix = "";
			while(i != args.length) {
				prefix = prefix + " " + args[i];
				i++;
			}
			
			Baan.setBaan(Bukkit.getOfflinePlayer(args[0]), prefix.trim());
		} else {
			sender.sendMessage(Lang.NO_PERMISSION);
			return true;
		}
		
		return true;
	}

}
