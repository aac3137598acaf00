// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class TagEntry extends LootPoolSingletonContainer {
    public final TagKey<Item> tag;
    public final boolean expand;

    public TagEntry(TagKey<Item> tag, boolean expand) { this.tag = tag; this.expand = expand; }
}
