// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

public abstract class CompositeEntryBase extends LootPoolEntryContainer {
    public final List<LootPoolEntryContainer> children;

    protected CompositeEntryBase(LootPoolEntryContainer... children) { this.children = List.of(children); }
}
