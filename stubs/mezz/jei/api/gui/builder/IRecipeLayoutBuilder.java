// Stand-in for JEI: API.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);
    IRecipeSlotBuilder addInvisibleIngredients(RecipeIngredientRole role);
}
