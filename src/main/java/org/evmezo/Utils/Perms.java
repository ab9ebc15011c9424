/*
 * Holds six permission nodes in static fields that stay null until an instance is constructed.
 */
package org.evmezo.Utils;

import org.bukkit.permissions.Permission;

public class Perms {

	public static Permission command_openbank;
	public static Permission command_setmoney;
	public static Permission command_setprefix;
	public static Permission command_addmember;
	public static Permission command_removemember;
	public static Permission command_removeplot;

	/**
	 * Each construction replaces all six fields with new Permission objects for the same node
	 * names.
	 */
	public Perms() {

		command_openbank = new Permission("evmezo.command.openbank");
		command_setmoney = new Permission("evmezo.command.setmoney");
		command_setprefix = new Permission("evmezo.command.setprefix");
		command_addmember = new Permission("evmezo.command.addmember");
		command_removemember = new Permission("evmezo.command.removemember");
		command_removeplot = new Permission("evmezo.command.removeplot");

	}

}
