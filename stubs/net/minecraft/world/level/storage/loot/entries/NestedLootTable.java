// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.entries;

import com.mojang.datafixers.util.Either;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class NestedLootTable extends LootPoolSingletonContainer {
    public final Either<ResourceKey<LootTable>, LootTable> contents;

    public NestedLootTable(Either<ResourceKey<LootTable>, LootTable> contents) { this.contents = contents; }
}
