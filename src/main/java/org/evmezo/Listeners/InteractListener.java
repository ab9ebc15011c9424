/*
 * Opens the clicking player's own bank, keyed by UUID string, when they right-click a block whose
 * material name matches the config's atm-block, ignoring case.
 */
package org.evmezo.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.evmezo.Evmezo;
import org.evmezo.Utils.Bank;
import org.evmezo.Utils.Language.Lang;

/**
 * Regelt de ATM's: een rechterklik op het atm-block uit de config opent de eigen bank
 *
 */
public class InteractListener implements Listener {
    public Evmezo main;
    public Bank bank;

    public InteractListener(Evmezo main, Bank bank) {
        this.main = main;
        this.bank = bank;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
    	// Testing the action first keeps getClickedBlock, null for air clicks, from being read; an
    	// unset atm-block matches nothing.
    	if (e.getAction() != Action.RIGHT_CLICK_BLOCK
    			|| !e.getClickedBlock().getType().name().equalsIgnoreCase(main.getConfig().getString("atm-block"))) {
    		return;
    	}
    	Player p = e.getPlayer();
    	bank.openBank(p.getUniqueId().toString(), p);
    	p.sendMessage(Lang.OPENED_ATM);
    }
}
