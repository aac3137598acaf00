// Stand-in for Minecraft: game.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
