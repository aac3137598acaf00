// Stand-in for Minecraft: a server with one world.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;

public record MinecraftServer(RegistryAccess registryAccess, ReloadableServerRegistries.Holder reloadableRegistries) {
    public ServerLevel overworld() { return new ServerLevel(this); }
}
