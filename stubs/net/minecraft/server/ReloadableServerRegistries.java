// Stand-in for Minecraft: game.
package net.minecraft.server;

import java.util.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public record Holder(Map<ResourceLocation, LootTable> lootTables) {
        public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key.location(), LootTable.EMPTY); }
        /**
         * Ignores registry; Minecraft lists the requested registry's ids.
         */
        public Collection<ResourceLocation> getKeys(ResourceKey<? extends Registry<?>> registry) { return lootTables.keySet(); }
    }
}
