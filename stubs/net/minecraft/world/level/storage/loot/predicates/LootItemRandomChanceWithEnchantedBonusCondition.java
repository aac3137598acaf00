// Stand-in for Minecraft: loot; not rolled here.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.loot.LootContext;

public record LootItemRandomChanceWithEnchantedBonusCondition(float unenchantedChance, LevelBasedValue enchantedChance, Holder<Enchantment> enchantment) implements LootItemCondition {
    public LootItemConditionType getType() { return LootItemConditions.RANDOM_CHANCE_WITH_ENCHANTED_BONUS; }
    /**
     * Throws; the game rolls against the enchantment-level chance.
     */
    public boolean test(LootContext context) { throw new UnsupportedOperationException(); }
}
