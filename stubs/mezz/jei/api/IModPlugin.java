// Stand-in for JEI: API.
package mezz.jei.api;

import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();
    /**
     * Abstract here; JEI gives these default empty bodies.
     */
    void registerCategories(IRecipeCategoryRegistration registration);
    void registerRecipeCatalysts(IRecipeCatalystRegistration registration);
    void registerRecipes(IRecipeRegistration registration);
    void onRuntimeAvailable(IJeiRuntime jeiRuntime);
}
