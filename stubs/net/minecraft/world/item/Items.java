// Stand-in for Minecraft: game.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    /**
     * Every entry is a plain Item, unlike the game, where CHEST, BELL and WHEAT_SEEDS are block
     * items.
     */
    public static final Item AIR = register("air"), DIAMOND_SWORD = register("diamond_sword"), DIAMOND_PICKAXE = register("diamond_pickaxe"),
            CHEST = register("chest"), GOLD_INGOT = register("gold_ingot"), BELL = register("bell"), WHEAT_SEEDS = register("wheat_seeds"),
            EMERALD = register("emerald"), ENCHANTED_BOOK = register("enchanted_book"), PAPER = register("paper"), GUNPOWDER = register("gunpowder"),
            FIREWORK_ROCKET = register("firework_rocket"), FIREWORK_STAR = register("firework_star"), RED_DYE = register("red_dye"),
            FIRE_CHARGE = register("fire_charge"), GOLD_NUGGET = register("gold_nugget"), CREEPER_HEAD = register("creeper_head"),
            FEATHER = register("feather"), DIAMOND = register("diamond"), GLOWSTONE_DUST = register("glowstone_dust");
    private Items() {}
    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item());
    }
}
