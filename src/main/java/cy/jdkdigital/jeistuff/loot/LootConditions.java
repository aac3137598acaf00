/*
 * Estimates how likely a list of loot conditions is to pass, optionally against a concrete
 * LootContext. Random chance, enchantment-scaled chance and bonus-level-table conditions become
 * settled numbers. Enchantment levels come from the context's tool or the attacker's weapon, and
 * count as 0 when either is absent. Any other condition is tested when a context exists; without
 * one it counts as passing, and its name is collected as a requirement. Odds.and multiplies the
 * chances and unites the requirements.
 */
package cy.jdkdigital.jeistuff.loot;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.level.storage.loot.predicates.*;

import org.jetbrains.annotations.Nullable;

public final class LootConditions {

    @Nullable
    private final LootContext context;

    public LootConditions(@Nullable LootContext context) {
        this.context = context;
    }

    @Nullable
    public LootContext context() {
        return context;
    }

    @Nullable
    public ItemStack tool() {
        // Null when there is no context or the context has no tool.
        return context == null ? null : context.getParamOrNull(LootContextParams.TOOL);
    }

    public int toolEnchantmentLevel(Holder<Enchantment> enchantment) {
        ItemStack tool = tool();
        return tool == null ? 0 : tool.getEnchantmentLevel(enchantment);
    }

    /**
     * Level 0 when there is no context, no attacker or no weapon.
     */
    public int attackerEnchantmentLevel(Holder<Enchantment> enchantment) {
        Entity attacker = context == null ? null : context.getParamOrNull(LootContextParams.ATTACKING_ENTITY);
        ItemStack weapon = attacker == null ? null : attacker.getWeaponItem();
        return weapon == null ? 0 : weapon.getEnchantmentLevel(enchantment);
    }

    /**
     * An empty list stays CERTAIN with chance 1; conditions of 0.5 and 0.025 give 0.5 × 0.025 =
     * 0.0125.
     */
    public Odds odds(List<LootItemCondition> conditions) {
        Odds odds = Odds.CERTAIN;
        for (LootItemCondition condition : conditions) {
            odds = odds.and(odds(condition));
        }
        return odds;
    }

    private Odds odds(LootItemCondition condition) {
        if (condition instanceof LootItemRandomChanceCondition random) {
            return settled(LootAnalyzer.expectedValue(random.chance()));
        }
        if (condition instanceof LootItemRandomChanceWithEnchantedBonusCondition bonus) {
            int level = attackerEnchantmentLevel(bonus.enchantment());
            // At Looting level 0 the unenchanted chance is used, such as the zombie's 0.025; above
            // 0 the per-level value is calculated for that level.
            return settled(level > 0 ? bonus.enchantedChance().calculate(level) : bonus.unenchantedChance());
        }
        if (condition instanceof BonusLevelTableCondition table) {
            List<Float> values = table.values();
            // The level is clamped to the last index, so values must be non-empty: with [0, 1],
            // level 5 reads index 1.
            return settled(values.get(Math.min(toolEnchantmentLevel(table.enchantment()), values.size() - 1)));
        }
        if (context != null) {
            // With a context, the condition's own test decides 1 or 0.
            return settled(condition.test(context) ? 1f : 0f);
        }
        // With no context, the condition counts as passing but uncertain, and its name becomes a
        // requirement.
        return new Odds(1f, false, Set.of(LootRequirement.of(condition)));
    }

    private static Odds settled(float chance) {
        return new Odds(chance, true, Set.of());
    }

    /**
     * False as soon as any condition references a parameter the set doesn't allow; otherwise the
     * combined chance must be above 0.
     */
    public static boolean possible(LootContext context, LootContextParamSet params, List<LootItemCondition> conditions) {
        for (LootItemCondition condition : conditions) {
            for (LootContextParam<?> param : condition.getReferencedContextParams()) {
                if (!params.isAllowed(param)) {
                    return false;
                }
            }
        }
        return new LootConditions(context).odds(conditions).chance() > 0f;
    }

    /**
     * Requirements are joined with ", "; with a context every unknown condition is tested, so none
     * are collected and the result is empty.
     */
    public static Optional<Component> requirement(@Nullable LootContext context, LootItemCondition condition) {
        Set<Component> requirements = new LootConditions(context).odds(List.of(condition)).requirements();
        return requirements.isEmpty() ? Optional.empty() : Optional.of(ComponentUtils.formatList(requirements, Component.literal(", ")));
    }
}
