// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(LootContextParamSets.EMPTY);
    private final LootContextParamSet paramSet;
    public final List<LootPool> pools;
    /**
     * Mutable here; in the game this list is private and final.
     */
    public List<LootItemFunction> functions = List.of();

    public LootTable(LootContextParamSet paramSet, LootPool... pools) { this.paramSet = paramSet; this.pools = List.of(pools); }
    public LootContextParamSet getParamSet() { return paramSet; }
}
