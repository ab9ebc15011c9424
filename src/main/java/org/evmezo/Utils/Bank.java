/*
 * Shows a stored balance as a 54-slot chest of valuables and keeps balances in the shared bank
 * data under "<bank>.geld". openBank breaks the balance into item tiers greedily, fills the bottom
 * two rows with fixed items, opens the view and records in main.bankOpen which bank the player
 * sees. setMoney and createBank write and save, while getMoney and getMoneyMetPunten only read,
 * yielding 0 for a bank with no stored value.
 */
package org.evmezo.Utils;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.evmezo.Evmezo;
import org.evmezo.Utils.Language.Lang;

public class Bank {
	private Evmezo main;

	public Bank(Evmezo main) {
		this.main = main;
	}

	/**
	 * A new inventory is built on each call; its title shows the raw balance, and the same stored
	 * value is read again below for the breakdown.
	 */
	public void openBank(String bank, Player target) {
		@SuppressWarnings("deprecation")
		Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_AQUA + "Totale waarden: " + ChatColor.AQUA + main.getBankData().getInt(bank + ".geld"));

		 // These seven stacks are added repeatedly as the balance breakdown; their lore names each
		 // worth constant, but the loops below hard-code the amounts, so changing a constant does
		 // not change the breakdown.
		 ItemStack getDiaBlock = new ItemStack(Material.DIAMOND_BLOCK,1);
		 ItemMeta getDiaBlockM = getDiaBlock.getItemMeta();
		 getDiaBlockM.setDisplayName(Lang.DIAMOND_BLOCK);
		 getDiaBlockM.setLore(Lang.getLore("Diamond blocks", Lang.WORTH_DIAMOND_BLOCK));
		 getDiaBlock.setItemMeta(getDiaBlockM);
		 
		 ItemStack getRedBlock = new ItemStack(Material.REDSTONE_BLOCK,1);
		 ItemMeta getRedBlockM = getRedBlock.getItemMeta();
		 getRedBlockM.setDisplayName(Lang.REDSTONE_BLOCK);
		 getRedBlockM.setLore(Lang.getLore("Redstone blocks", Lang.WORTH_REDSTONE_BLOCK));
		 getRedBlock.setItemMeta(getRedBlockM);
		 
		 ItemStack getEmeBlock = new ItemStack(Material.EMERALD_BLOCK,1);
		 ItemMeta getEmeBlockM = getEmeBlock.getItemMeta();
		 getEmeBlockM.setDisplayName(Lang.EMERALD_BLOCK);
		 getEmeBlockM.setLore(Lang.getLore("Emerald blocks", Lang.WORTH_EMERALD_BLOCK));
		 getEmeBlock.setItemMeta(getEmeBlockM);
		 
		 ItemStack getIroBlock = new ItemStack(Material.IRON_BLOCK,1);
		 ItemMeta getIroBlockM = getIroBlock.getItemMeta();
		 getIroBlockM.setDisplayName(Lang.IRON_BLOCK);
		 getIroBlockM.setLore(Lang.getLore("Iron blocks", Lang.WORTH_IRON_BLOCK));
		 getIroBlock.setItemMeta(getIroBlockM);
		 
		 ItemStack getGolBlock = new ItemStack(Material.GOLD_BLOCK,1);
		 ItemMeta getGolBlockM = getGolBlock.getItemMeta();
		 getGolBlockM.setDisplayName(Lang.GOLD_BLOCK);
		 getGolBlockM.setLore(Lang.getLore("Gold blocks", Lang.WORTH_GOLD_BLOCK));
		 getGolBlock.setItemMeta(getGolBlockM);
		 
		 ItemStack getGolIngot = new ItemStack(Material.GOLD_INGOT,1);
		 ItemMeta getGolIngotM = getGolIngot.getItemMeta();
		 getGolIngotM.setDisplayName(Lang.GOLD_INGOT);
		 getGolIngotM.setLore(Lang.getLore("Gold ingots", Lang.WORTH_GOLD_INGOT));
		 getGolIngot.setItemMeta(getGolIngotM);
		 
		 ItemStack getGolNugget = new ItemStack(Material.GOLD_NUGGET,1);
		 ItemMeta getGolNuggetM = getGolNugget.getItemMeta();
		 getGolNuggetM.setDisplayName(Lang.GOLD_NUGGET);
		 getGolNuggetM.setLore(Lang.getLore("Gold nugget", Lang.WORTH_GOLD_NUGGET));
		 getGolNugget.setItemMeta(getGolNuggetM);
		 
		 // A second, separate set of the same seven items, each placed once in the bottom row
		 // below.
		 ItemStack getDiaBlock2 = new ItemStack(Material.DIAMOND_BLOCK);
		 ItemMeta getDiaBlock2M = getDiaBlock2.getItemMeta();
		 getDiaBlock2M.setDisplayName(Lang.DIAMOND_BLOCK);
		 getDiaBlock2M.setLore(Lang.getLore("Diamond blocks", Lang.WORTH_DIAMOND_BLOCK));
		 getDiaBlock2.setItemMeta(getDiaBlock2M);
		 
		 ItemStack getRedBlock2 = new ItemStack(Material.REDSTONE_BLOCK);
		 ItemMeta getRedBlock2M = getRedBlock2.getItemMeta();
		 getRedBlock2M.setDisplayName(Lang.REDSTONE_BLOCK);
		 getRedBlock2M.setLore(Lang.getLore("Redstone blocks", Lang.WORTH_REDSTONE_BLOCK));
		 getRedBlock2.setItemMeta(getRedBlock2M);
		 
		 ItemStack getEmeBlock2 = new ItemStack(Material.EMERALD_BLOCK);
		 ItemMeta getEmeBlock2M = getEmeBlock2.getItemMeta();
		 getEmeBlock2M.setDisplayName(Lang.EMERALD_BLOCK);
		 getEmeBlock2M.setLore(Lang.getLore("Emerald blocks", Lang.WORTH_EMERALD_BLOCK));
		 getEmeBlock2.setItemMeta(getEmeBlock2M);
		 
		 ItemStack getIroBlock2 = new ItemStack(Material.IRON_BLOCK);
		 ItemMeta getIroBlock2M = getIroBlock2.getItemMeta();
		 getIroBlock2M.setDisplayName(Lang.IRON_BLOCK);
		 getIroBlock2M.setLore(Lang.getLore("Iron blocks", Lang.WORTH_IRON_BLOCK));
		 getIroBlock2.setItemMeta(getIroBlock2M);
		 
		 ItemStack getGolBlock2 = new ItemStack(Material.GOLD_BLOCK);
		 ItemMeta getGolBlock2M = getGolBlock2.getItemMeta();
		 getGolBlock2M.setDisplayName(Lang.GOLD_BLOCK);
		 getGolBlock2M.setLore(Lang.getLore("Gold blocks", Lang.WORTH_GOLD_BLOCK));
		 getGolBlock2.setItemMeta(getGolBlock2M);
		 
		 ItemStack getGolIngot2 = new ItemStack(Material.GOLD_INGOT);
		 ItemMeta getGolIngot2M = getGolIngot2.getItemMeta();
		 getGolIngot2M.setDisplayName(Lang.GOLD_INGOT);
		 getGolIngot2M.setLore(Lang.getLore("Gold ingots", Lang.WORTH_GOLD_INGOT));
		 getGolIngot2.setItemMeta(getGolIngot2M);
		 
		 ItemStack getGolNugget2 = new ItemStack(Material.GOLD_NUGGET);
		 ItemMeta getGolNugget2M = getGolNugget2.getItemMeta();
		 getGolNugget2M.setDisplayName(Lang.GOLD_NUGGET);
		 getGolNugget2M.setLore(Lang.getLore("Gold nuggets", Lang.WORTH_GOLD_NUGGET));
		 getGolNugget2.setItemMeta(getGolNugget2M);
		
		// The stick's only lore line is the bank name, and it is placed at both ends of the bottom
		// row.
		ItemStack stick = new ItemStack(Material.STICK);
		ItemMeta stickM = stick.getItemMeta();
		stickM.setDisplayName(ChatColor.GOLD + "Stort alles");
		stickM.setLore(Arrays.asList(bank));
		stick.setItemMeta(stickM);

		// Greedy breakdown from the largest tier (2500) down to 1: for example, 3765 gives 1
		// diamond block (1265 left), 1 redstone block (265), 0 emerald blocks, 2 iron blocks (65),
		// 1 gold block (15), 1 ingot (5) and 5 nuggets. addItem merges equal stacks, so each
		// tier's count shows as a stack size. A balance of 0 or less adds nothing.
		int i = main.getBankData().getInt(bank + ".geld");

		while (i >= 2500) {
			inv.addItem(getDiaBlock);
			i -= 2500;
		}

		while (i >= 1000) {
			inv.addItem(getRedBlock);
			i -= 1000;
		}

		while (i >= 500) {
			inv.addItem(getEmeBlock);
			i -= 500;
		}

		while (i >= 100) {
			inv.addItem(getIroBlock);
			i -= 100;
		}

		while (i >= 50) {
			inv.addItem(getGolBlock);
			i -= 50;
		}

		while (i >= 10) {
			inv.addItem(getGolIngot);
			i -= 10;
		}

		while (i >= 1) {
			inv.addItem(getGolNugget);
			i--;
		}

		// These slots are assigned after the loops, so they take precedence there: 45 and 53 hold
		// the stick, and 46 to 52 hold the tiers in falling value.
		inv.setItem(45, stick);
		inv.setItem(53, stick);
		inv.setItem(46, getDiaBlock2);
		inv.setItem(47, getRedBlock2);
		inv.setItem(48, getEmeBlock2);
		inv.setItem(49, getIroBlock2);
		inv.setItem(50, getGolBlock2);
		inv.setItem(51, getGolIngot2);
		inv.setItem(52, getGolNugget2);
		
		// Slots 36 to 44 (the fifth row) get panes with data value 3, dividing the breakdown from
		// the bottom row.
		ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE,1,(short) 3);
		inv.setItem(44, glass);
		inv.setItem(43, glass);
		inv.setItem(42, glass);
		inv.setItem(41, glass);
		inv.setItem(40, glass);
		inv.setItem(39, glass);
		inv.setItem(38, glass);
		inv.setItem(37, glass);
		inv.setItem(36, glass);

		target.openInventory(inv);

		// The viewer is mapped to the bank name only after the inventory is open; a later call
		// replaces the entry for that player.
		main.bankOpen.put(target, bank);
	}

	/**
	 * The whole bank data file is saved on every change; in Bukkit's configuration API a null
	 * value removes the key, after which reads give 0.
	 */
	public void setMoney(String bank, Integer value) {
		main.getBankData().set(bank + ".geld", value);
		main.saveBankData();
	}
	
	public int getMoney(String bank) {
		return main.getBankData().getInt(bank + ".geld");
	}
	
	/**
	 * Gives the same value as getMoney, as a plain decimal string with no grouping characters
	 * added.
	 */
	public String getMoneyMetPunten(String bank) {
		return String.valueOf(main.getBankData().getInt(bank + ".geld"));
	}

	/**
	 * Writes only when the key is missing, so a call for an existing bank leaves its balance as it
	 * is, and repeated calls have no effect.
	 */
	public void createBank(String bankName, Integer startValue) {
		if (!main.getBankData().contains(bankName + ".geld")) {
			setMoney(bankName, startValue);
		}
	}

}
