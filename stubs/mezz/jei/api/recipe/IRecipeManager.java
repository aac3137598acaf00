// Stand-in for JEI: API.
package mezz.jei.api.recipe;

import java.util.Collection;

public interface IRecipeManager {
    <R> IRecipeLookup<R> createRecipeLookup(RecipeType<R> recipeType);
    <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> recipes);
}
