/*
 * Turns clicks in an inventory whose title contains "Totale waarden" into deposits to and
 * withdrawals from a bank balance. The balance is stored under the key <bank>.geld in the plugin's
 * bank data, and the bank name for a player comes from Evmezo.bankOpen. onClose removes that entry
 * whenever any inventory closes. Clicking a plain stack of one of seven valuable materials
 * deposits it through addAndCheck. Clicking an item that carries meta is handled by slot or
 * material: it either withdraws through removeAndCheck or deposits everything. Each balance change
 * is saved at once, and then Bank.openBank is called again.
 */
package org.evmezo.Listeners;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.evmezo.Evmezo;
import org.evmezo.Utils.Bank;
import org.evmezo.Utils.Language.Lang;
import org.evmezo.Utils.ScoreboardHandler;

/**
 * Regelt alle inventories van de plugin
 *
 */
public class InventoryListener implements Listener {
    /**
     * Plugin instance that gives access to the bank data file and the bankOpen map.
     */
    public Evmezo main;
    /**
     * Bank used to call openBank after each balance change. In the methods below, a parameter
     * named bank holds the bank's name string and hides this field, which is why this.bank is
     * used.
     */
    public Bank bank;

    public InventoryListener(Evmezo main, Bank bank) {
        this.main = main;
        this.bank = bank;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
    	// Clicks that change nothing and clicks on an empty slot return before any cast or cancel,
    	// so those events are left untouched.
    	if (e.getAction() == InventoryAction.NOTHING)
            return;
    	if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
    		return;
    	}
        if (e.getWhoClicked() instanceof Player) {
            Player p = (Player) e.getWhoClicked();
            Inventory inv = e.getInventory();
            ItemStack item = e.getCurrentItem();
            
            // The bank view is recognised by a substring of the inventory title, so any inventory
            // whose name contains this text is handled here.
            if (inv.getName().contains("Totale waarden")) {
                // Cancelling first stops every click in this view from moving items. Only the
                // branch for unsupported plain items further down undoes it.
                e.setCancelled(true);
                ScoreboardHandler.updateScoreboard(p);
                // Name of the bank this player opened, looked up by player. It becomes the prefix
                // of the .geld key.
                String bank = main.bankOpen.get(p);
                
                if (item.hasItemMeta()) {
                	// Slots 45 and 53 deposit the whole player inventory. Each stack is passed to
                	// addAndCheck, which skips null slots and other materials. Once none of the
                	// seven materials is left in the inventory, the whole handler returns. If the
                	// loop finishes without that return, the slot and material chain below still
                	// runs, because this is a separate if.
                	if(e.getSlot() == 45 || e.getSlot() == 53) {
                		// Alle blokken
                		for(ItemStack items : p.getInventory().getContents()) {
                			if(!p.getInventory().contains(Material.DIAMOND_BLOCK) && !p.getInventory().contains(Material.REDSTONE_BLOCK) 
                					&& !p.getInventory().contains(Material.EMERALD_BLOCK) && !p.getInventory().contains(Material.IRON_BLOCK) 
                					&& !p.getInventory().contains(Material.GOLD_BLOCK) && !p.getInventory().contains(Material.GOLD_INGOT) 
                					&& !p.getInventory().contains(Material.GOLD_NUGGET)) {
                				return;
                			} else {
                				addAndCheck(bank, items, p);
                			}
                		}
                	}
                	// Slots 46 to 52 each withdraw the worth of one item of a single material. The
                	// materials follow the same order that removeAndCheck pays out in.
                	if (e.getSlot() == 46) {
                        // Diamond Blok
                        removeAndCheck(bank, Lang.WORTH_DIAMOND_BLOCK, p);
                    } else if (e.getSlot() == 47) {
                        // Redstone Blok
                        removeAndCheck(bank, Lang.WORTH_REDSTONE_BLOCK, p);
                    } else if (e.getSlot() == 48) {
                        // Emerald Blok
                        removeAndCheck(bank, Lang.WORTH_EMERALD_BLOCK, p);
                    } else if (e.getSlot() == 49) {
                        // Iron Blok
                        removeAndCheck(bank, Lang.WORTH_IRON_BLOCK, p);
                    } else if (e.getSlot() == 50) {
                        // Gold Blok
                        removeAndCheck(bank, Lang.WORTH_GOLD_BLOCK, p);
                    } else if (e.getSlot() == 51) {
                    	// Gold Ingot
                    	removeAndCheck(bank, Lang.WORTH_GOLD_INGOT, p);
                    } else if(e.getSlot() == 52) {
                    	// Gold Nugget
                    	removeAndCheck(bank, Lang.WORTH_GOLD_NUGGET, p);
                    } else if (item.getType() == Material.DIAMOND_BLOCK) {
                        // Diamond Blok
                        if (e.isRightClick()) {
                            // A right click withdraws the worth of one item. A left or shift click
                            // withdraws the worth of the whole clicked stack: if the worth were 9
                            // and the stack held 64, that is 576.
                            removeAndCheck(bank, Lang.WORTH_DIAMOND_BLOCK, p);
                        } else if (e.isLeftClick() || e.isShiftClick()) {
                            removeAndCheck(bank, Lang.WORTH_DIAMOND_BLOCK * item.getAmount(), p);
                        }
                    } else if (item.getType() == Material.REDSTONE_BLOCK) {
                        // Redstone Blok
                        if (e.isRightClick()) {
                            removeAndCheck(bank, Lang.WORTH_REDSTONE_BLOCK, p);
                        } else if (e.isLeftClick() || e.isShiftClick()) {
                            removeAndCheck(bank, Lang.WORTH_REDSTONE_BLOCK * item.getAmount(), p);
                        }
                    } else if (item.getType() == Material.EMERALD_BLOCK) {
                        // Emerald Blok
                        if (e.isRightClick()) {
                            removeAndCheck(bank, Lang.WORTH_EMERALD_BLOCK, p);
                        } else if (e.isLeftClick() || e.isShiftClick()) {
                            removeAndCheck(bank, Lang.WORTH_EMERALD_BLOCK * item.getAmount(), p);
                        }
                    } else if (item.getType() == Material.IRON_BLOCK) {
                        // Iron Blok
                        if (e.isRightClick()) {
                            removeAndCheck(bank, Lang.WORTH_IRON_BLOCK, p);
                        } else if (e.isLeftClick() || e.isShiftClick()) {
                            removeAndCheck(bank, Lang.WORTH_IRON_BLOCK * item.getAmount(), p);
                        }
                    } else if (item.getType() == Material.GOLD_BLOCK) {
                        // Gold Blok
                        if (e.isRightClick()) {
                            removeAndCheck(bank, Lang.WORTH_GOLD_BLOCK, p);
                        } else if (e.isLeftClick() || e.isShiftClick()) {
                            removeAndCheck(bank, Lang.WORTH_GOLD_BLOCK * item.getAmount(), p);
                        }
                    } else if(item.getType() == Material.GOLD_INGOT) {
                    	// Gold Ingot
                    	if(e.isRightClick()) {
                    		removeAndCheck(bank, Lang.WORTH_GOLD_INGOT, p);
                    	} else if(e.isLeftClick() || e.isShiftClick()) {
                    		removeAndCheck(bank, Lang.WORTH_GOLD_INGOT * item.getAmount(), p);
                    	}
                    } else if(item.getType() == Material.GOLD_NUGGET) {
                    	// Gold Nugget
                    	if(e.isRightClick()) {
                    		removeAndCheck(bank, Lang.WORTH_GOLD_NUGGET, p);
                    	} else if(e.isLeftClick() || e.isShiftClick()) {
                    		removeAndCheck(bank, Lang.WORTH_GOLD_NUGGET * item.getAmount(), p);
                    	}
                    }
                } else {
                    // A plain stack without meta is a deposit when it is one of the seven
                    // materials, and the whole clicked stack goes to addAndCheck.
                    if (item.getType() == Material.DIAMOND_BLOCK
                            || item.getType() == Material.REDSTONE_BLOCK
                            || item.getType() == Material.EMERALD_BLOCK
                            || item.getType() == Material.IRON_BLOCK
                            || item.getType() == Material.GOLD_BLOCK
                            || item.getType() == Material.GOLD_INGOT
                            || item.getType() == Material.GOLD_NUGGET) {
                        addAndCheck(bank, item, p);
                    } else {
                        // Any other plain item has its cancel undone, so it moves as it would in a
                        // normal inventory.
                        e.setCancelled(false);
                    }
                }
            }
        } else {
            // A clicker that is not a player gets the REQUIRES_PLAYER message even outside the
            // bank view, because this check comes before the title test.
            e.getWhoClicked().sendMessage(Lang.REQUIRES_PLAYER);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        if (main.bankOpen.containsKey(e.getPlayer()))
            main.bankOpen.remove(e.getPlayer());
    }

    /**
     * Withdraws value from the named bank. If the balance is too low, the player only gets a
     * message and nothing changes. Otherwise the balance is lowered and saved before any items are
     * handed out, and openBank is called afterwards.
     */
    public void removeAndCheck(String bank, int value, Player p) {

        int i = main.getBankData().getInt(bank + ".geld");

        if (i < value) {
            p.sendMessage(Lang.CANT_PIN);
        } else if (i >= value) {
            main.getBankData().set(bank + ".geld", i - value);
            main.saveBankData();
            // The payout goes greedily in this fixed order: each loop hands out as many of one
            // item as still fit in the remaining value. For example, if the diamond block worth
            // were 100 and value were 250, two diamond blocks are added and 50 passes on to the
            // later loops.
            while (value >= Lang.WORTH_DIAMOND_BLOCK) {
                p.getInventory().addItem(new ItemStack(Material.DIAMOND_BLOCK));
                value -= Lang.WORTH_DIAMOND_BLOCK;
            }
            while (value >= Lang.WORTH_REDSTONE_BLOCK) {
            	p.getInventory().addItem(new ItemStack(Material.REDSTONE_BLOCK));
            	value -= Lang.WORTH_REDSTONE_BLOCK;
            }
            while (value >= Lang.WORTH_EMERALD_BLOCK) {
            	p.getInventory().addItem(new ItemStack(Material.EMERALD_BLOCK));
            	value -= Lang.WORTH_EMERALD_BLOCK;
            }
            while (value >= Lang.WORTH_IRON_BLOCK) {
            	p.getInventory().addItem(new ItemStack(Material.IRON_BLOCK));
            	value -= Lang.WORTH_IRON_BLOCK;
            }
            while (value >= Lang.WORTH_GOLD_BLOCK) {
            	p.getInventory().addItem(new ItemStack(Material.GOLD_BLOCK));
            	value -= Lang.WORTH_GOLD_BLOCK;
            }
            while (value >= Lang.WORTH_GOLD_INGOT) {
            	p.getInventory().addItem(new ItemStack(Material.GOLD_INGOT));
            	value -= Lang.WORTH_GOLD_INGOT;
            }
            while (value >= Lang.WORTH_GOLD_NUGGET) {
            	p.getInventory().addItem(new ItemStack(Material.GOLD_NUGGET));
            	value -= Lang.WORTH_GOLD_NUGGET;
            }
            this.bank.openBank(bank, p);
        } else {
            Bukkit.getServer().getLogger().info(
                    "Intalising error. Reoprt dit bij de developers! Details: Cause by org.evmezo.Utils.IncorrectValueException at org.evmezo.InventoryListener.java:113");
        }
    }

    // Haalt het item uit de inventory en stort de waarde ervan op de bank
    public void addAndCheck(String bank, ItemStack item, Player p) {
    	// Empty slots in the array returned by getContents are null, and they reach this method
    	// from the slot 45 and 53 loop.
    	if(item == null) {
    		return;
    	}
        if (item.getType() == Material.DIAMOND_BLOCK) {
            // A new stack of the same material and amount is passed to removeItem, so the matching
            // items may come from any slot. The credit is the worth times the clicked stack's
            // amount: 64 items at a worth of 9 would add 576.
            ItemStack i = new ItemStack(item.getType(), item.getAmount());
            p.getInventory().removeItem(i);
            main.getBankData().set(bank + ".geld",
                    main.getBankData().getInt(bank + ".geld") + (Lang.WORTH_DIAMOND_BLOCK * item.getAmount()));
            // Saving after every deposit writes the balance to disk straight away. The branches
            // below differ only in material and worth constant.
            main.saveBankData();
            this.bank.openBank(bank, p);
        } else if (item.getType() == Material.REDSTONE_BLOCK) {
            ItemStack i = new ItemStack(item.getType(), item.getAmount());
            p.getInventory().removeItem(i);
            main.getBankData().set(bank + ".geld",
                    main.getBankData().getInt(bank + ".geld") + (Lang.WORTH_REDSTONE_BLOCK * item.getAmount()));
            main.saveBankData();
            this.bank.openBank(bank, p);
        } else if (item.getType() == Material.EMERALD_BLOCK) {
            ItemStack i = new ItemStack(item.getType(), item.getAmount());
            p.getInventory().removeItem(i);
            main.getBankData().set(bank + ".geld",
                    main.getBankData().getInt(bank + ".geld") + (Lang.WORTH_EMERALD_BLOCK * item.getAmount()));
            main.saveBankData();
            this.bank.openBank(bank, p);
        } else if (item.getType() == Material.IRON_BLOCK) {
            ItemStack i = new ItemStack(item.getType(), item.getAmount());
            p.getInventory().removeItem(i);
            main.getBankData().set(bank + ".geld",
                    main.getBankData().getInt(bank + ".geld") + (Lang.WORTH_IRON_BLOCK * item.getAmount()));
            main.saveBankData();
            this.bank.openBank(bank, p);
        } else if (item.getType() == Material.GOLD_BLOCK) {
            ItemStack i = new ItemStack(item.getType(), item.getAmount());
            p.getInventory().removeItem(i);
            main.getBankData().set(bank + ".geld",
                    main.getBankData().getInt(bank + ".geld") + (Lang.WORTH_GOLD_BLOCK * item.getAmount()));
            main.saveBankData();
            this.bank.openBank(bank, p);
        } else if (item.getType() == Material.GOLD_INGOT) {
        	ItemStack i = new ItemStack(item.getType(), item.getAmount());
        	p.getInventory().removeItem(i);
        	main.getBankData().set(bank + ".geld", 
        			main.getBankData().getInt(bank + ".geld") + (Lang.WORTH_GOLD_INGOT * item.getAmount()));
        	main.saveBankData();
        	this.bank.openBank(bank, p);
        } else if (item.getType() == Material.GOLD_NUGGET) {
        	ItemStack i = new ItemStack(item.getType(), item.getAmount());
        	p.getInventory().removeItem(i);
        	main.getBankData().set(bank + ".geld",
        			main.getBankData().getInt(bank + ".geld") + (Lang.WORTH_GOLD_NUGGET * item.getAmount()));
        	main.saveBankData();
        	this.bank.openBank(bank, p);
        }
    }
}
