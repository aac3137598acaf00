// Stand-in for Minecraft: game.
package net.minecraft.world.entity.npc;

public record VillagerProfession(String name) {
}
