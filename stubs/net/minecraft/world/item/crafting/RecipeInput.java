// Stand-in for Minecraft: game.
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
