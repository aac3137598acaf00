// Stand-in for NeoForge: config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.*;

public class ModConfigSpec {
    private final List<BooleanValue> values;
    private ModConfigSpec(List<BooleanValue> values) { this.values = values; }
    public void acceptConfig(UnmodifiableConfig config) {
        for (BooleanValue value : values) {
            value.value = config == null ? value.defaultValue : config.getOrElse(value.path, value.defaultValue);
        }
    }
    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();
        /**
         * Comments are dropped; NeoForge writes them into the file.
         */
        public Builder comment(String... comment) { return this; }
        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue value = new BooleanValue();
            value.path = path;
            value.value = value.defaultValue = defaultValue;
            values.add(value);
            return value;
        }
        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }
    public static class BooleanValue {
        private String path;
        private boolean defaultValue;
        private boolean value;
        /**
         * Gives the default before loading, where NeoForge throws.
         */
        public Boolean get() { return value; }
    }
}
