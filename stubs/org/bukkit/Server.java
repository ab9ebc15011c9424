// Stand-in van de Bukkit API (stubs/, niet in de jar): de server met zijn spelers, commando's, events, taken en uitvoer.
package org.bukkit;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, Command> commands = new LinkedHashMap<String, Command>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;

	Server(PrintStream out) {
		this.out = out;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Drukt een regel af zonder kleurcodes, dan elke gevulde plaats: nummer, materiaal, aantal en naam. */
	public void print(String line, Inventory... inventories) {
		out.println(line.replaceAll("\u00a7[0-9a-fk-or]", ""));
		for (Inventory inv : inventories) {
			ItemStack[] items = inv.getContents();
			for (int i = 0; i < items.length; i++) {
				if (items[i] != null) {
					String name = items[i].hasItemMeta() ? " " + items[i].getItemMeta().getDisplayName() : "";
					print("  " + i + " " + items[i].getType() + " " + items[i].getAmount() + name);
				}
			}
		}
	}
}
