/*
 * Handles /setmoney <bank> <value> for a player with the setmoney permission. The bank argument
 * resolves like /openbank: a known player's UUID string, or otherwise the raw text as a company
 * account. For player accounts, the sender is told the old and new balances. The value is parsed
 * before the account is resolved.
 */
package org.evmezo.commands;

import java.util.UUID;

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

public class SetmoneyCommand implements CommandExecutor {

	Evmezo main;
	Bank bank;
	
	public SetmoneyCommand(Evmezo main, Bank bank) {
		this.bank = bank;
		this.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(p.hasPermission(Perms.command_setmoney)) {
				if(args.length != 2) {
					p.sendMessage(Lang.getUsageMessage("/setmoney <bank> <value>"));
					return true;
				}
				// Parsed through the plugin's own helper before the account lookup.
				int value = main.parseInt(args[1]);
				
				OfflinePlayer offlinePlayer = Bukkit.getOfflinePlayer(args[0]);
				if(offlinePlayer.isOnline() || offlinePlayer.hasPlayedBefore()) {
					UUID player = offlinePlayer.getUniqueId();
					// The old balance is read before the write so the message can report both. The
					// new one is read back from `bank`, so it shows what was actually stored
					// rather than the parsed input.
					int i = bank.getMoney(player.toString());
					bank.setMoney(player.toString(), value);
					p.sendMessage(Lang.MONEY_CHANGED.replace("%PLAYER%", args[0]).replace("%OLDVALUE%", String.valueOf(i)).replace("%NEWVALUE%", String.valueOf(bank.getMoney(player.toString()))));
					return true;
				}
				
				// Company accounts are updated without any confirmation message to the sender.
				bank.setMoney(args[0], value);
			} else {
				p.sendMessage(Lang.NO_PERMISSION);
			}
		} else {
			sender.sendMessage(Lang.REQUIRES_PLAYER);
		}
		
		return true;
	}

}
