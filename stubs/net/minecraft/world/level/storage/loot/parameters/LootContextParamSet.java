// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

public record LootContextParamSet(Set<LootContextParam<?>> allowed) {
    public boolean isAllowed(LootContextParam<?> param) { return allowed.contains(param); }
}
