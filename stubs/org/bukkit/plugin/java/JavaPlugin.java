// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;

public abstract class JavaPlugin {
    /**
     * Returns a new object each call; Bukkit returns the single running server.
     */
    public Bukkit.Server getServer(){ return Bukkit.getPluginManager(); }
    public abstract void onEnable();
}
