// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params;
    private LootContext(LootParams params) { this.params = params; }
    public boolean hasParam(LootContextParam<?> param) { return params.params.containsKey(param); }
    public <T> T getParamOrNull(LootContextParam<T> param) { return (T) params.params.get(param); }
    public record Builder(LootParams params) {
        /**
         * Ignores randomSequence; the game's context also carries a random source.
         */
        public LootContext create(Optional<ResourceLocation> randomSequence) { return new LootContext(params); }
    }
}
