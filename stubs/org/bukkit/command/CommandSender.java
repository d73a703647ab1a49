// Bukkit API stand-in.
package org.bukkit.command;

public class CommandSender {

	private boolean op;

	public void sendMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Only ops pass any permission check, unlike Bukkit's defaults.
	 */
	public boolean hasPermission(String name) {
		return op;
	}

	public void setOp(boolean value) {
		op = value;
	}
}
