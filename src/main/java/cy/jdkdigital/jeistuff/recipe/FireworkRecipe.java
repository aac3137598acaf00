/*
 * Fixed set of ten firework crafting examples. There are three rockets with one to three
 * gunpowder, five star shapes built on gunpowder plus red dye, and two effects added to an
 * existing star.
 */
package cy.jdkdigital.jeistuff.recipe;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;

public record FireworkRecipe(List<ItemStack> inputs, ItemStack output, Component description) {

    public static List<FireworkRecipe> all() {
        List<FireworkRecipe> recipes = new ArrayList<>();
        // Each gunpowder adds one to the flight duration
        List<ItemStack> rocket = new ArrayList<>(List.of(new ItemStack(Items.PAPER)));
        // List.copyOf keeps each recipe's inputs fixed as more gunpowder is added: flight 1 is
        // paper and one gunpowder, flight 3 is paper and three gunpowder.
        for (int flight = 1; flight <= 3; flight++) {
            rocket.add(new ItemStack(Items.GUNPOWDER));
            recipes.add(new FireworkRecipe(List.copyOf(rocket), new ItemStack(Items.FIREWORK_ROCKET, 3), Component.translatable("jeistuff.firework.flight", flight)));
        }

        List<ItemStack> star = List.of(new ItemStack(Items.GUNPOWDER), new ItemStack(Items.RED_DYE));
        // The small ball takes no shape ingredient, so it uses the base list as it is.
        recipes.add(new FireworkRecipe(star, new ItemStack(Items.FIREWORK_STAR), Component.translatable("item.minecraft.firework_star.shape.small_ball")));
        add(recipes, star, Items.FIRE_CHARGE, "shape.large_ball");
        add(recipes, star, Items.GOLD_NUGGET, "shape.star");
        add(recipes, star, Items.CREEPER_HEAD, "shape.creeper");
        add(recipes, star, Items.FEATHER, "shape.burst");

        List<ItemStack> effect = List.of(new ItemStack(Items.FIREWORK_STAR));
        add(recipes, effect, Items.DIAMOND, "trail");
        add(recipes, effect, Items.GLOWSTONE_DUST, "flicker");
        return recipes;
    }

    /**
     * The base list is copied, so the shared star list stays at two items. The description key is
     * item.minecraft.firework_star.<line>.
     */
    private static void add(List<FireworkRecipe> recipes, List<ItemStack> base, Item ingredient, String line) {
        List<ItemStack> inputs = new ArrayList<>(base);
        inputs.add(new ItemStack(ingredient));
        recipes.add(new FireworkRecipe(inputs, new ItemStack(Items.FIREWORK_STAR), Component.translatable("item.minecraft.firework_star." + line)));
    }
}
