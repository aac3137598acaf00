// Stand-in for Minecraft: game.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;

public class Block {
    private final BlockState defaultState = new BlockState(this);
    /**
     * Gives AIR unless something fills Item.BY_BLOCK, which BlockItem here never does.
     */
    public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
    public BlockState defaultBlockState() { return defaultState; }
    public String getDescriptionId() { return BuiltInRegistries.BLOCK.getKey(this).toLanguageKey("block"); }
    public ResourceKey<LootTable> getLootTable() { ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this); return ResourceKey.create(Registries.LOOT_TABLE, id.withPath("blocks/" + id.getPath())); }
}
