// Stand-in van de Bukkit API (stubs/, niet in de jar): een klik in het open venster of in de eigen inventaris.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;
	private final ItemStack currentItem;
	private final String click;

	/** inventory is het bovenste venster, slot en currentItem horen bij de geklikte inventaris, click is left, right of shift. */
	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot, ItemStack currentItem, String click) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
		this.currentItem = currentItem;
		this.click = click;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public InventoryAction getAction() {
		return currentItem == null ? InventoryAction.NOTHING : InventoryAction.PICKUP_ALL;
	}

	public boolean isLeftClick() {
		return click.equals("left");
	}

	public boolean isRightClick() {
		return click.equals("right");
	}

	public boolean isShiftClick() {
		return click.equals("shift");
	}

	/** De stand-in verplaatst bij een klik geen items, dus er valt niets te annuleren. */
	public void setCancelled(boolean cancel) {
	}
}
