// Stand-in for Minecraft: a map of ids to values, with tags.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> extends LinkedHashMap<ResourceLocation, T> implements Iterable<T> {
    private final Map<TagKey<T>, List<T>> tags = new HashMap<>();
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) { registry.put(id, value); return value; }
    public ResourceLocation getKey(T value) { return entrySet().stream().filter(entry -> entry.getValue() == value).findFirst().map(Map.Entry::getKey).orElse(null); }
    /**
     * A missing key wraps null here; Minecraft throws instead.
     */
    public Holder<T> getHolderOrThrow(ResourceKey<T> key) { return Holder.direct(get(key.location())); }
    public void bindTag(TagKey<T> tag, List<T> values) { tags.put(tag, values); }
    public Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()).stream().map(Holder::direct).toList(); }
    public Iterator<T> iterator() { return values().iterator(); }
}
