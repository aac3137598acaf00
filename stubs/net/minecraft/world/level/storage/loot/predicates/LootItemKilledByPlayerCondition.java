// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Set;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootItemKilledByPlayerCondition implements LootItemCondition {
    public static final LootItemKilledByPlayerCondition INSTANCE = new LootItemKilledByPlayerCondition();
    public LootItemConditionType getType() { return LootItemConditions.KILLED_BY_PLAYER; }
    public Set<LootContextParam<?>> getReferencedContextParams() { return Set.of(LootContextParams.LAST_DAMAGE_PLAYER); }
    public boolean test(LootContext context) { return context.hasParam(LootContextParams.LAST_DAMAGE_PLAYER); }
}
