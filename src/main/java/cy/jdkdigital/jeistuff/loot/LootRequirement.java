/*
 * Names conditions whose outcome can't be settled, using the key jeistuff.requirement.<condition
 * type path>. Names are cached per condition until invalidate clears the cache.
 */
package cy.jdkdigital.jeistuff.loot;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class LootRequirement {

    private static final Map<LootItemCondition, Component> NAMES = new HashMap<>();

    private LootRequirement() {
    }

    public static void invalidate() {
        NAMES.clear();
    }

    static Component of(LootItemCondition condition) {
        return NAMES.computeIfAbsent(condition, key -> Component.translatable(
                "jeistuff.requirement." + BuiltInRegistries.LOOT_CONDITION_TYPE.getKey(key.getType()).getPath()));
    }
}
