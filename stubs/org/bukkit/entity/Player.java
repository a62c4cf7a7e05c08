// Bukkit stand-in.
package org.bukkit.entity;

public class Player {
    /**
     * Sends nothing here; Bukkit delivers the message to the player's client.
     */
    public void sendPluginMessage(Object plugin, String channel, byte[] message){}
}
