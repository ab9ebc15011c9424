/*
 * Holds the plugin's chat texts and item worths in static fields, which the constructor fills once
 * from the language file and the config by way of the `Evmezo` instance it is given. Every text
 * has its '&' colour codes translated, so callers such as the command classes only substitute
 * placeholders like %PLAYER% before sending. `getUsageMessage` and `getLore` also read through the
 * stored instance, so a `Lang` must be constructed before any static member is used; until then
 * the fields are null.
 */
package org.evmezo.Utils.Language;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.evmezo.Evmezo;

public class Lang {
	
	/**
	 * Static so the static helpers can reach the config; it is assigned by the constructor, and
	 * the static helpers fail until that has run.
	 */
	private static Evmezo main;
	
	public static String NO_PERMISSION;
	public static String REQUIRES_PLAYER;
	
	public static String OPENED_ATM;
	public static String OPENED_ATM_OTHERS;
	public static String OPENED_ATM_COMPANY;
	
	public static String MONEY_CHANGED;
	public static String CANT_PIN;
	
	public static String DIAMOND_BLOCK;
	public static String REDSTONE_BLOCK;
	public static String EMERALD_BLOCK;
	public static String IRON_BLOCK;
	public static String GOLD_BLOCK;
	public static String GOLD_INGOT;
	public static String GOLD_NUGGET;
	
	/**
	 * Read from config.yml rather than the language file; Bukkit's `getInt` yields 0 when a path
	 * is missing.
	 */
	public static Integer WORTH_DIAMOND_BLOCK;
	public static Integer WORTH_REDSTONE_BLOCK;
	public static Integer WORTH_EMERALD_BLOCK;
	public static Integer WORTH_IRON_BLOCK;
	public static Integer WORTH_GOLD_BLOCK;
	public static Integer WORTH_GOLD_INGOT;
	public static Integer WORTH_GOLD_NUGGET;
	
	public static String MAKE_SELECTION;
	public static String INTEGER_ERROR;
	
	public static String PLOTINFO_1_1;
	public static String PLOTINFO_1_2;
	public static String PLOTINFO_1_3;
	public static String PLOTINFO_2_1;
	public static String PLOTINFO_2_2;
	public static String PLOTINFO_2_3;
	public static String PLOTINFO_3_1;
	public static String PLOTINFO_3_2;
	public static String PLOTINFO_3_3;
	public static String PLOT_CHANGED;
	public static String PLOT_REMOVED;
	public static String OWNER_CHANGED;
	public static String OWNER_REMOVED;
	public static String MEMBER_ADDED;
	public static String MEMBER_REMOVED;
	public static String NOT_IN_PLOT;
	public static String PLAYER_NOT_FOUND;
	
	@SuppressWarnings("static-access")
	public Lang(Evmezo main) {
		this.main = main;
		
		NO_PERMISSION = getLang("NO_PERMISSION");
		REQUIRES_PLAYER = getLang("REQUIRES_PLAYER");
		
		OPENED_ATM = getLang("OPENED_ATM");
		OPENED_ATM_OTHERS = getLang("OPENED_ATM_OTHERS");
		OPENED_ATM_COMPANY = getLang("OPENED_ATM_COMPANY");
		
		MONEY_CHANGED = getLang("MONEY_CHANGED");
		CANT_PIN = getLang("CANT_PIN");
		
		DIAMOND_BLOCK = getLang("DIAMOND_BLOCK");
		REDSTONE_BLOCK = getLang("REDSTONE_BLOCK");
		EMERALD_BLOCK = getLang("EMERALD_BLOCK");
		IRON_BLOCK = getLang("IRON_BLOCK");
		GOLD_BLOCK = getLang("GOLD_BLOCK");
		GOLD_INGOT = getLang("GOLD_INGOT");
		GOLD_NUGGET = getLang("GOLD_NUGGET");
		
		WORTH_DIAMOND_BLOCK = main.getConfig().getInt("money-settings.diamond_block.worth");
		WORTH_REDSTONE_BLOCK = main.getConfig().getInt("money-settings.redstone_block.worth");
		WORTH_EMERALD_BLOCK = main.getConfig().getInt("money-settings.emerald_block.worth");
		WORTH_IRON_BLOCK = main.getConfig().getInt("money-settings.iron_block.worth");
		WORTH_GOLD_BLOCK = main.getConfig().getInt("money-settings.gold_block.worth");
		WORTH_GOLD_INGOT = main.getConfig().getInt("money-settings.gold_ingot.worth");
		WORTH_GOLD_NUGGET = main.getConfig().getInt("money-settings.gold_nugget.worth");
		
		MAKE_SELECTION = getLang("MAKE_SELECTION");
		INTEGER_ERROR = getLang("INTEGER_ERROR");
		
		// Each PLOTINFO-n key must be a list of at least three entries, or `get(2)` throws
		// `IndexOutOfBoundsException` while the plugin builds this object.
		PLOTINFO_1_1 = ChatColor.translateAlternateColorCodes('&', main.getLanguage().getStringList("PLOTINFO-1").get(0));
		PLOTINFO_1_2 = ChatColor.translateAlternateColorCodes('&', main.getLanguage().getStringList("PLOTINFO-1").get(1));
		PLOTINFO_1_3 = ChatColor.translateAlternateColorCodes('&', main.getLanguage().getStringList("PLOTINFO-1").get(2));
		PLOTINFO_2_1 = ChatColor.translateAlternateColorCodes('&', main.getLanguage().getStringList("PLOTINFO-2").get(0));
		PLOTINFO_2_2 = ChatColor.translateAlternateColorCodes('&', main.getLanguage().getStringList("PLOTINFO-2").get(1));
		PLOTINFO_2_3 = ChatColor.translateAlternateColorCodes('&', main.getLanguage().getStringList("PLOTINFO-2").get(2));
		PLOTINFO_3_1 = ChatColor.translateAlternateColorCodes('&', main.getLanguage().getStringList("PLOTINFO-3").get(0));
		PLOTINFO_3_2 = ChatColor.translateAlternateColorCodes('&', main.getLanguage().getStringList("PLOTINFO-3").get(1));
		PLOTINFO_3_3 = ChatColor.translateAlternateColorCodes('&', main.getLanguage().getStringList("PLOTINFO-3").get(2));
		PLOT_CHANGED = getLang("PLOT_CHANGED");
		PLOT_REMOVED = getLang("PLOT_REMOVED");
		OWNER_CHANGED = getLang("OWNER_CHANGED");
		OWNER_REMOVED = getLang("OWNER_REMOVED");
		MEMBER_ADDED = getLang("MEMBER_ADDED");
		MEMBER_REMOVED = getLang("MEMBER_REMOVED");
		NOT_IN_PLOT = getLang("NOT_IN_PLOT");
		PLAYER_NOT_FOUND = getLang("PLAYER_NOT_FOUND");
	}
	
	/**
	 * The placeholder is replaced before colour translation, so '&' codes inside `usage` are
	 * translated too; for example "/openbank <bank>" is inserted as given.
	 */
	public static String getUsageMessage(String usage) { 
		return ChatColor.translateAlternateColorCodes('&', main.getLanguage().getString("USAGE_MESSAGE").replace("%USAGE%", usage));
	}
	
	@SuppressWarnings("static-access")
	public static List<String> getLore(String material, int worth) {
		// money-settings.lore must hold at least two lines; the list is fetched again for each
		// line.
		String line1 = main.getConfig().getStringList("money-settings.lore").get(0);
		String line2 = main.getConfig().getStringList("money-settings.lore").get(1);
		
		// Each line gets only its own placeholder: the first gets %MATERIALS%, and the second gets
		// %WORTH%; a worth of 9 becomes the text "9".
		line1 = ChatColor.translateAlternateColorCodes('&', line1.replace("%MATERIALS%", material));
		line2 = ChatColor.translateAlternateColorCodes('&', line2.replace("%WORTH%", String.valueOf(worth)));
		
		List<String> list = new ArrayList<String>();
		list.add(line1);
		list.add(line2);
		return list;
	}
	
	/**
	 * Looks up one language key and turns its '&' colour codes into Minecraft formatting codes.
	 */
	private String getLang(String path) {
		return ChatColor.translateAlternateColorCodes('&',  main.getLanguage().getString(path));
	}
	
}
