// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class LootItemConditions {
    /**
     * Only four of the game's condition types are registered here.
     */
    public static final LootItemConditionType RANDOM_CHANCE = register("random_chance"),
            RANDOM_CHANCE_WITH_ENCHANTED_BONUS = register("random_chance_with_enchanted_bonus"), TABLE_BONUS = register("table_bonus"),
            KILLED_BY_PLAYER = register("killed_by_player");
    private LootItemConditions() {}
    private static LootItemConditionType register(String name) {
        return Registry.register(BuiltInRegistries.LOOT_CONDITION_TYPE, ResourceLocation.withDefaultNamespace(name), new LootItemConditionType());
    }
}
