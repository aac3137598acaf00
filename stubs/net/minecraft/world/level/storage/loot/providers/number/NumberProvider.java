// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider {}
