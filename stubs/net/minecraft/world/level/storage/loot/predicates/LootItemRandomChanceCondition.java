// Stand-in for Minecraft: loot; not rolled here.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootItemRandomChanceCondition(NumberProvider chance) implements LootItemCondition {
    public LootItemConditionType getType() { return LootItemConditions.RANDOM_CHANCE; }
    /**
     * Throws; the game passes with probability given by chance.
     */
    public boolean test(LootContext context) { throw new UnsupportedOperationException(); }
}
