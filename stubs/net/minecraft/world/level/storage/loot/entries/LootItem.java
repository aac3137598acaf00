// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public class LootItem extends LootPoolSingletonContainer {
    public final Holder<Item> item;

    public LootItem(Item item) { this.item = Holder.direct(item); }
}
