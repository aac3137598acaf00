// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.functions;

public interface LootItemFunction {
}
