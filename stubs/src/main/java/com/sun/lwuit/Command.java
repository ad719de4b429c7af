// Stands in for LWUIT's com.sun.lwuit.Command: a named command with an id.
package com.sun.lwuit;

/**
 * There is no equals, so commands compare by identity, unlike LWUIT's, which compares name and id.
 */
public class Command {

	private final String commandName;
	private final int id;

	public Command(String commandName, int id) {
		this.commandName = commandName;
		this.id = id;
	}

	public String getCommandName() {
		return commandName;
	}

	public int getId() {
		return id;
	}

	public String toString() {
		return commandName;
	}
}
