/*
 * Handles /openbank for a player with the openbank permission and exactly one argument. When the
 * argument names a player who is online or has played before, that player's UUID string is the
 * account key. Otherwise the raw argument is used as a company name. Wrong sender, permission or
 * argument count each get their own message.
 */
package org.evmezo.commands;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.evmezo.Evmezo;
import org.evmezo.Utils.Bank;
import org.evmezo.Utils.Language.Lang;
import org.evmezo.Utils.Perms;

public class OpenbankCommand implements CommandExecutor {

	private Bank bank;
	
	public OpenbankCommand(Evmezo main, Bank bank) {
		this.bank = bank;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(p.hasPermission(Perms.command_openbank)) {
				if(args.length != 1) {
					p.sendMessage(Lang.getUsageMessage("/openbank <bank>"));
					return true;
				}
				
				// Bukkit returns an `OfflinePlayer` even for unknown names, so the online and
				// played-before check is what separates player accounts from company accounts.
				OfflinePlayer player = Bukkit.getOfflinePlayer(args[0]);
				if(player.isOnline() || player.hasPlayedBefore()) {
					bank.openBank(player.getUniqueId().toString(), p);
					p.sendMessage(Lang.OPENED_ATM_OTHERS.replace("%PLAYER%", args[0]));
					return true;
				}
				
				// A name that matches no known player, such as "Acme", is passed unchanged as the
				// account key.
				bank.openBank(args[0], p);
				p.sendMessage(Lang.OPENED_ATM_COMPANY.replace("%COMPANY%", args[0]));
			} else {
				p.sendMessage(Lang.NO_PERMISSION);
			}
		} else {
			sender.sendMessage(Lang.REQUIRES_PLAYER);
		}
		
		return true;
	}

}
