// Stand-in for Minecraft: game.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune"), SILK_TOUCH = key("silk_touch"), LOOTING = key("looting");
    private Enchantments() {}
    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
