// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    public List<LootItemCondition> conditions = List.of();
}
