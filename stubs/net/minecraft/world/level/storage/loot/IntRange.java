// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot;

public record IntRange(int min, int max) {
    public static IntRange range(int min, int max) { return new IntRange(min, max); }
    /**
     * Context ignored; bounds are fixed.
     */
    public int clamp(LootContext context, int value) { return Math.max(min, Math.min(max, value)); }
}
