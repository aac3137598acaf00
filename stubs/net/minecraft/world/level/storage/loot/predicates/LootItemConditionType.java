// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.predicates;

public final class LootItemConditionType {
}
