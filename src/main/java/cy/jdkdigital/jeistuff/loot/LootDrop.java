/*
 * One analysed drop: its stack, chance, expected count and an optional requirement text, as shown
 * on LootRecipe pages.
 */
package cy.jdkdigital.jeistuff.loot;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record LootDrop(ItemStack stack, float chance, float expectedCount, Optional<Component> requirement) {
}
