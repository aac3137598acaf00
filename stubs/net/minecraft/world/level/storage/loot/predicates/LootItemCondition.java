// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public interface LootItemCondition extends Predicate<LootContext> {
    LootItemConditionType getType();
    default Set<LootContextParam<?>> getReferencedContextParams() { return Set.of(); }
}
