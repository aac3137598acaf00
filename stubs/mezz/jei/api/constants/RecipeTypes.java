// Stand-in for JEI: API.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.vanilla.*;

import net.minecraft.resources.ResourceLocation;

/**
 * Only two types exist here; JEI's class declares many more.
 */
public final class RecipeTypes {
    public static final RecipeType<IJeiAnvilRecipe> ANVIL = new RecipeType<>(ResourceLocation.withDefaultNamespace("anvil"), IJeiAnvilRecipe.class);
    public static final RecipeType<IJeiGrindstoneRecipe> GRINDSTONE = new RecipeType<>(ResourceLocation.withDefaultNamespace("grindstone"), IJeiGrindstoneRecipe.class);
    private RecipeTypes() {}
}
