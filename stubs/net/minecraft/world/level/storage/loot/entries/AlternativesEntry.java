// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.entries;

public class AlternativesEntry extends CompositeEntryBase {
    public AlternativesEntry(LootPoolEntryContainer... children) { super(children); }
}
