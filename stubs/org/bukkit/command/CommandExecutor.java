// Stand-in van de Bukkit API (stubs/, niet in de jar).
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
