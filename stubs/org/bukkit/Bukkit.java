// Bukkit stand-in.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {
    public static Server getPluginManager(){ return new Server(); }

    public static class Server {
        public Server getMessenger(){ return this; }
        public Server getPluginManager(){ return this; }
        public java.util.List<Player> getOnlinePlayers(){ return java.util.Arrays.asList(new Player()); }
        public void registerOutgoingPluginChannel(Object plugin, String channel){}
        public void registerIncomingPluginChannel(Object plugin, String channel, Object listener){}
        public void registerEvents(Object listener, Object plugin){}
        /**
         * Events go nowhere here; Bukkit dispatches them to registered listeners.
         */
        public void callEvent(Object event){}
    }
}
