// Stand-in for JEI: API.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

public interface IRecipeCategoryRegistration {
    IJeiHelpers getJeiHelpers();
    /**
     * JEI takes any IRecipeCategory here, not just AbstractRecipeCategory.
     */
    void addRecipeCategories(AbstractRecipeCategory<?>... recipeCategories);
}
