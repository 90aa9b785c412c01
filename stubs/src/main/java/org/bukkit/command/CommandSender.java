// Stand-in for the Bukkit API, not the real one: only what the plug-in and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    /**
     * Prints "[name] message"; in Bukkit each kind of sender delivers it.
     */
    default void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + message);
    }
}
