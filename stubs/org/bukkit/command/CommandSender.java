// Stand-in van de Bukkit API (stubs/, niet in de jar): wie een commando geeft, de console of een speler.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.permissions.Permission;

public class CommandSender {
	private final String name;
	private boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Een operator heeft elke permissie, een ander geen. */
	public boolean hasPermission(Permission perm) {
		return op;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}
}
