// Stand-in for Minecraft: no weapon by default.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public class Entity {
    public ItemStack getWeaponItem() { return null; }
}
