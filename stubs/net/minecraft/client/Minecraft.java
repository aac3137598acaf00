// Stand-in for Minecraft: game.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public MinecraftServer singleplayerServer;
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Null until the field is assigned; the game sets it for singleplayer worlds.
     */
    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }
}
