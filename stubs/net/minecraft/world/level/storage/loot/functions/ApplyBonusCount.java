// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class ApplyBonusCount extends LootItemConditionalFunction {
    public final Holder<Enchantment> enchantment;
    public final Formula formula;

    public ApplyBonusCount(Holder<Enchantment> enchantment, Formula formula) { this.enchantment = enchantment; this.formula = formula; }
    /**
     * Formulas hold only their parameters; the game's compute the new count.
     */
    public interface Formula {}
    public record BinomialWithBonusCount(int extraRounds, float probability) implements Formula {}
    public record UniformBonusCount(int bonusMultiplier) implements Formula {}
    public record OreDrops() implements Formula {}
}
