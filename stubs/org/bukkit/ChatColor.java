// Stand-in van de Bukkit API (stubs/, niet in de jar): de kleuren die de plug-in gebruikt.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** Maakt van altChar gevolgd door een kleur- of opmaakletter een Minecraft-kleurcode. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altChar)) + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
