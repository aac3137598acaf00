// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot;

import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.*;

public class LootPool {
    public final List<LootPoolEntryContainer> entries;
    public List<LootItemCondition> conditions = List.of();
    public List<LootItemFunction> functions = List.of();
    /**
     * The game adds luck-scaled bonus rolls; this stub has none.
     */
    public NumberProvider rolls = new ConstantValue(1);

    public LootPool(LootPoolEntryContainer... entries) { this.entries = List.of(entries); }
}
