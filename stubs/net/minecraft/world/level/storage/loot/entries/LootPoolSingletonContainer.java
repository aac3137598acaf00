// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public int weight = 1;
    public List<LootItemFunction> functions = List.of();
}
