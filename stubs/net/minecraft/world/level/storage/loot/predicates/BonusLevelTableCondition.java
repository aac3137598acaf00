// Stand-in for Minecraft: loot; not rolled here.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;

public record BonusLevelTableCondition(Holder<Enchantment> enchantment, List<Float> values) implements LootItemCondition {
    public LootItemConditionType getType() { return LootItemConditions.TABLE_BONUS; }
    /**
     * Throws; the game rolls the chance for the enchantment level.
     */
    public boolean test(LootContext context) { throw new UnsupportedOperationException(); }
}
