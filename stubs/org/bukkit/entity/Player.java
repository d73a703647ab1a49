// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	/**
	 * Always empty in this stub.
	 */
	public Collection<Object> getActivePotionEffects() {
		return new ArrayList<>();
	}

	@Override
	public void sendMessage(String message) {
		// Printed to the console with the name in brackets.
		super.sendMessage("[" + name + "] " + message);
	}

	@Override
	public String toString() {
		return name + " " + gameMode + " " + Arrays.asList(inventory.getContents());
	}
}
