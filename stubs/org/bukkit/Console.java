// Stand-in van de Minecraft-server (stubs/, niet in de jar): leest plugin.yml, maakt de hoofdklasse aan en schakelt
// hem in, en voert dan de console-regels uit de README uit tot "stop" of het einde van de invoer.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.yaml.snakeyaml.Yaml;

public class Console {

	public static void main(String[] args) throws Exception {
		run(new File(args.length > 0 ? args[0] : "server"), System.in, System.out);
	}

	/** Draait de server in deze thread tot het einde van de invoer; geeft de plug-in terug. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin run(File folder, InputStream input, PrintStream out) throws Exception {
		Server server = new Server(out);
		// Only main, name and commands with their aliases are read from plugin.yml; any other
		// entries in the file are ignored.
		Map<String, Object> description = new Yaml().load(Console.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			Object aliases = command.getValue().get("aliases");
			List<String> list = aliases instanceof List ? (List<String>) aliases : new ArrayList<String>();
			if (aliases instanceof String) {
				list.add((String) aliases);
			}
			server.commands.put(command.getKey(), new Command(command.getKey(), list));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();

		// Een aparte thread leest de regels, zodat de hoofdthread tussendoor de taken kan draaien
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line.trim());
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		String line;
		do {
			line = lines.poll(server.scheduler.runDueTasks(), TimeUnit.MILLISECONDS);
			try {
				if (line != null && !line.isEmpty() && !line.equals("stop")) {
					handle(server, line);
				}
			} catch (RuntimeException e) {
				out.println("Error in '" + line + "': " + e);
				e.printStackTrace();
			}
		} while (!"stop".equals(line));
		plugin.onDisable();
		return plugin;
	}

	private static void handle(Server server, String line) {
		String[] words = line.split(" ");
		Player p = server.players.get(words.length > 1 ? words[1] : "");
		switch (words[0]) {
		case "join":
			p = new Player(words[1]);
			server.players.put(words[1], p);
			server.getPluginManager().callEvent(new PlayerJoinEvent(p));
			break;
		case "op":
			p.setOp(true);
			break;
		case "as":
			String text = line.split(" ", 3)[2];
			if (text.startsWith("/")) {
				dispatch(server, p, text.substring(1));
			} else {
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text);
				server.getPluginManager().callEvent(chat);
				// Unlike Bukkit, chat runs synchronously on this thread and the event cannot be
				// cancelled, so the line is always printed.
				server.print(String.format(chat.getFormat(), p.getDisplayName(), chat.getMessage()));
			}
			break;
		case "console":
			dispatch(server, new CommandSender("CONSOLE", true), line.split(" ", 2)[1]);
			break;
		case "give":
			p.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
			break;
		case "click":
			Inventory top = p.getOpenInventory() == null ? p.getInventory() : p.getOpenInventory();
			int slot = Integer.parseInt(words[3]);
			ItemStack item = (words[2].equals("bank") ? top : p.getInventory()).getContents()[slot];
			server.getPluginManager().callEvent(new InventoryClickEvent(p, top, slot, item, words[4]));
			break;
		case "close":
			p.closeInventory();
			break;
		case "rightclick":
			Block block = new Block(Material.valueOf(words[2]));
			server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block));
			break;
		case "show":
			Objective sidebar = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
			server.print("[" + p.getName() + "] sidebar: " + sidebar.getDisplayName());
			List<Score> scores = new ArrayList<Score>(sidebar.getScores());
			scores.sort((a, b) -> b.getScore() - a.getScore());
			for (Score score : scores) {
				server.print("  " + score.getEntry());
			}
			server.print("[" + p.getName() + "] inventory:", p.getInventory());
			break;
		default:
			server.print("Unknown line: " + line);
		}
	}

	/** Geeft een commando aan de executor van het commando uit plugin.yml met die naam of alias. */
	private static void dispatch(Server server, CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (Command command : server.commands.values()) {
			if (command.getName().equals(words[0]) || command.getAliases().contains(words[0])) {
				// The executor's boolean result is dropped and no command permission is checked. A
				// Bukkit server would first test the command's plugin.yml permission and would
				// send the usage text when the executor returns false.
				command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}
}
