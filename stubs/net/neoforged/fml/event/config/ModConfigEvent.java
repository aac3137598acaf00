// Stand-in for NeoForge: FML.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.config.ModConfig;

public class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {
        /**
         * Config is dropped, unlike NeoForge.
         */
        public Loading(ModConfig config) {}
    }
}
