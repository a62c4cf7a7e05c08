/*
 * Relays anticheat notification events between servers over the "wac:propagator" plugin channel. A
 * locally fired NotificationEvent is packed as "message||permission" into a length-prefixed
 * payload and sent through an online player. An incoming payload is unpacked into a new
 * NotificationEvent and fired locally. The shared field received lets the listener skip re-sending
 * an event that came from the channel.
 */
package me.welrazo.wacbungeepropagator;

import com.gmail.olexorus.witherac.api.NotificationEvent;
import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class Wacbungeepropagator extends JavaPlugin implements PluginMessageListener {
    /**
     * Holds the event most recently rebuilt from an incoming message; the listener compares
     * against it by reference.
     */
    NotificationEvent received;

    @Override
    public void onEnable(){
        getServer().getMessenger().registerOutgoingPluginChannel(this, "wac:propagator");
        getServer().getMessenger().registerIncomingPluginChannel(this, "wac:propagator", this);
        getServer().getPluginManager().registerEvents(new WacListener(), this);
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] bytes) {
        ByteArrayDataInput in = ByteStreams.newDataInput(bytes);
        // skip the subchannel name
        in.readUTF();
        // Length prefix written by writeShort in the listener, giving the size of the inner UTF
        // block.
        short len = in.readShort();
        byte[] msgbytes = new byte[len];
        in.readFully(msgbytes);
        DataInputStream msgin = new DataInputStream(new ByteArrayInputStream(msgbytes));
        try {
            String rawData = msgin.readUTF();
            // Parts are message then permission, matching the order the listener writes them.
            String[] data = rawData.split("\\|\\|");
            NotificationEvent transferredNotif = new NotificationEvent(data[0], data[1]);
            // Stored before callEvent so the listener, reached through this call, recognises this
            // exact instance and does not send it back out.
            received = transferredNotif;
            Bukkit.getPluginManager().callEvent(transferredNotif);
        } catch (IOException exception) {
            exception.printStackTrace();
        }

    }

    public class WacListener implements Listener {
        @EventHandler
        public void onNotification(NotificationEvent event){
            if (event == received) return;
            ByteArrayDataOutput msgout = ByteStreams.newDataOutput();
            msgout.writeUTF(event.getMessage() + "||" + event.getPermission());
            byte[] msgbytes = msgout.toByteArray();
            ByteArrayDataOutput out = ByteStreams.newDataOutput();
            // Subchannel name, which the receiving side reads and discards.
            out.writeUTF("WitherAC");
            out.writeShort(msgbytes.length);
            out.write(msgbytes);
            // Plugin messages travel over a player connection, so the first online player carries
            // the payload.
            getServer().getOnlinePlayers().iterator().next().sendPluginMessage(Wacbungeepropagator.this, "wac:propagator", out.toByteArray());
        }
    }

}
