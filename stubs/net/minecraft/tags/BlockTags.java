// Stand-in for Minecraft: game.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /**
     * Only three tags exist here; the game's BlockTags declares many more.
     */
    public static final TagKey<Block> LEAVES = create("leaves"), SWORD_EFFICIENT = create("sword_efficient"), CROPS = create("crops");
    private BlockTags() {}
    private static TagKey<Block> create(String name) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)); }
}
