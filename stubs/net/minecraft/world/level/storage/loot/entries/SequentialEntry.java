// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.entries;

public class SequentialEntry extends CompositeEntryBase {
    public SequentialEntry(LootPoolEntryContainer... children) { super(children); }
}
