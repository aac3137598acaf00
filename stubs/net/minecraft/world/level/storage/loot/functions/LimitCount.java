// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.IntRange;

public class LimitCount extends LootItemConditionalFunction {
    public final IntRange limiter;

    public LimitCount(IntRange limiter) { this.limiter = limiter; }
}
