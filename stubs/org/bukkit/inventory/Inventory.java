// Stand-in van de Bukkit API (stubs/, niet in de jar): een venster of de inventaris van een speler.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final String title;
	private final ItemStack[] contents;

	public Inventory(String title, int size) {
		this.title = title;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item == null ? null : item.clone();
	}

	/** Vult eerst gelijke stapels aan tot 64, dan de eerste lege plaatsen; wat niet past vervalt. */
	public void addItem(ItemStack item) {
		int left = item.getAmount();
		for (ItemStack stack : contents) {
			if (stack != null && stack.isSimilar(item)) {
				int n = Math.min(left, 64 - stack.getAmount());
				stack.setAmount(stack.getAmount() + n);
				left -= n;
			}
		}
		for (int i = 0; i < contents.length && left > 0; i++) {
			if (contents[i] == null) {
				contents[i] = item.clone();
				contents[i].setAmount(Math.min(left, 64));
				left -= contents[i].getAmount();
			}
		}
	}

	/** Haalt zoveel gelijke items weg als item aangeeft, voor zover ze er zijn. */
	public void removeItem(ItemStack item) {
		int left = item.getAmount();
		for (int i = 0; i < contents.length && left > 0; i++) {
			if (contents[i] != null && contents[i].isSimilar(item)) {
				// Een stapel die helemaal weggaat, blijft zelf zoals hij was
				int n = Math.min(left, contents[i].getAmount());
				left -= n;
				if (n == contents[i].getAmount()) {
					contents[i] = null;
				} else {
					contents[i].setAmount(contents[i].getAmount() - n);
				}
			}
		}
	}

	public boolean contains(Material material) {
		for (ItemStack stack : contents) {
			if (stack != null && stack.getType() == material) {
				return true;
			}
		}
		return false;
	}
}
