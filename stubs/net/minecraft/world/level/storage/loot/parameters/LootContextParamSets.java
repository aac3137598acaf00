// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public final class LootContextParamSets {
    /**
     * The game's PIGLIN_BARTER requires this_entity; here it allows nothing.
     */
    public static final LootContextParamSet EMPTY = new LootContextParamSet(Set.of()), PIGLIN_BARTER = new LootContextParamSet(Set.of()),
            BLOCK = new LootContextParamSet(Set.of(LootContextParams.BLOCK_STATE, LootContextParams.ORIGIN, LootContextParams.TOOL));
    private LootContextParamSets() {}
}
