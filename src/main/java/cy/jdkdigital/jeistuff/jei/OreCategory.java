/*
 * JEI category for the ORES loot entry, using LootCategory's layout; TYPE and the super
 * constructor both derive from that same entry.
 */
package cy.jdkdigital.jeistuff.jei;

import cy.jdkdigital.jeistuff.loot.LootCategories;
import cy.jdkdigital.jeistuff.recipe.LootRecipe;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;

import net.minecraft.world.item.crafting.RecipeHolder;

public class OreCategory extends LootCategory {
    public static final RecipeType<RecipeHolder<LootRecipe>> TYPE = LootCategory.recipeType(LootCategories.ORES);

    public OreCategory(IJeiHelpers jeiHelpers) {
        super(jeiHelpers.getGuiHelper(), LootCategories.ORES);
    }
}
