// Stand-in for Minecraft: game.
package net.minecraft.world.level.block;

public class BushBlock extends Block {
}
