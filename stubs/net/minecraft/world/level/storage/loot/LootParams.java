// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootParams {
    final Map<LootContextParam<?>, Object> params = new HashMap<>();
    public static class Builder {
        private final LootParams params = new LootParams();
        public Builder(ServerLevel level) {}
        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.params.put(param, value);
            return this;
        }
        /**
         * Ignores paramSet; the game throws when params don't fit it.
         */
        public LootParams create(LootContextParamSet paramSet) { return params; }
    }
}
