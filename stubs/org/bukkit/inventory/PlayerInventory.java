// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

	private ItemStack[] contents = {};

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		contents = items;
	}

	/**
	 * Appends one slot; Bukkit's inventory has fixed slots.
	 */
	public void addItem(ItemStack item) {
		contents = Arrays.copyOf(contents, contents.length + 1);
		contents[contents.length - 1] = item;
	}

	public void clear() {
		contents = new ItemStack[0];
	}
}
