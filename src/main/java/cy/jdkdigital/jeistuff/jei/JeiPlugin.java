/*
 * Registers this mod with JEI: one loot category per loot entry, one trade category per trade
 * entry, plus a firework and an ore category. It fills them from the client recipe cache.
 * Categories and recipes derive their recipe types from the same entry, so each batch of recipes
 * lands in the category built for it. Once the runtime exists, it hides vanilla grindstone and
 * anvil recipes according to the config flags.
 */
package cy.jdkdigital.jeistuff.jei;

import cy.jdkdigital.jeistuff.Config;
import cy.jdkdigital.jeistuff.client.ClientRecipeCache;
import cy.jdkdigital.jeistuff.loot.LootCategories;
import cy.jdkdigital.jeistuff.recipe.FireworkRecipe;
import cy.jdkdigital.jeistuff.recipe.LootRecipe;
import cy.jdkdigital.jeistuff.recipe.VillagerTradeRecipe;
import cy.jdkdigital.jeistuff.trade.TradeCategories;

import java.util.List;

import javax.annotation.Nonnull;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;

@mezz.jei.api.JeiPlugin
public class JeiPlugin implements IModPlugin
{
    /**
     * The unique id JEI keys this plugin by.
     */
    private static final ResourceLocation pluginId = ResourceLocation.fromNamespaceAndPath("jeistuff", "jeistuff");

    @Nonnull
    @Override
    public ResourceLocation getPluginUid() {
        return pluginId;
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // recipeType builds the same type the bartering category was registered with, so looking
        // up a gold ingot opens that tab.
        registration.addRecipeCatalyst(new ItemStack(Items.GOLD_INGOT), LootCategory.recipeType(LootCategories.BARTERING));
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        IJeiHelpers jeiHelpers = registration.getJeiHelpers();
        IGuiHelper guiHelper = jeiHelpers.getGuiHelper();
        for (LootCategories.Entry entry : LootCategories.ALL) {
            registration.addRecipeCategories(new LootCategory(guiHelper, entry));
        }
        for (TradeCategories.Entry entry : TradeCategories.ALL) {
            registration.addRecipeCategories(new TradeCategory(jeiHelpers, entry));
        }
        registration.addRecipeCategories(new FireworkCategory(guiHelper));
        registration.addRecipeCategories(new OreCategory(jeiHelpers));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        for (LootCategories.Entry entry : LootCategories.ALL) {
            List<RecipeHolder<LootRecipe>> recipes = ClientRecipeCache.getLootRecipes(entry.id());
            // Entries with nothing cached get no registration call at all.
            if (!recipes.isEmpty()) {
                registration.addRecipes(LootCategory.recipeType(entry), recipes);
            }
        }

        registration.addRecipes(FireworkCategory.TYPE, FireworkRecipe.all());
        registration.addRecipes(OreCategory.TYPE, ClientRecipeCache.getOreRecipes());

        for (TradeCategories.Entry entry : TradeCategories.ALL) {
            // The full trade list is streamed once per trade entry, keeping only trades whose
            // category id equals the entry id. A trade whose category matches no entry is never
            // registered.
            List<RecipeHolder<VillagerTradeRecipe>> trades = ClientRecipeCache.getTradeRecipes().stream()
                    .filter(holder -> holder.value().category.equals(entry.id()))
                    .toList();
            if (!trades.isEmpty()) {
                registration.addRecipes(TradeCategory.recipeType(entry), trades);
            }
        }
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        IRecipeManager recipeManager = jeiRuntime.getRecipeManager();
        // Grindstone recipes without a bottom input disenchant; anvil recipes without an enchanted book repair
        recipeManager.hideRecipes(RecipeTypes.GRINDSTONE, recipeManager.createRecipeLookup(RecipeTypes.GRINDSTONE).get()
                .filter(recipe -> recipe.getBottomInputs().isEmpty() ? Config.hideGrindstoneDisenchanting : Config.hideGrindstoneRepair)
                .toList());
        // With hideAnvilRepair off, nothing is hidden. With it on, every anvil recipe whose right
        // inputs contain no enchanted book is hidden, including one whose right inputs are empty.
        recipeManager.hideRecipes(RecipeTypes.ANVIL, recipeManager.createRecipeLookup(RecipeTypes.ANVIL).get()
                .filter(recipe -> Config.hideAnvilRepair && recipe.getRightInputs().stream().noneMatch(stack -> stack.is(Items.ENCHANTED_BOOK)))
                .toList());
    }
}
