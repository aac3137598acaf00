// Stand-in for Minecraft: game.
package net.minecraft.world.item.enchantment;

public interface LevelBasedValue {
    float calculate(int level);
    static LevelBasedValue perLevel(float base, float perLevelAboveFirst) { return level -> base + perLevelAboveFirst * (level - 1); }
}
