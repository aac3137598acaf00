/*
 * One trade offer as a JEI page. category is the TradeCategories entry id, and trader is an entity
 * id or a profession id. level is the key from the trades map; costB may be an empty stack, and
 * the page then shows no second input.
 */
package cy.jdkdigital.jeistuff.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;

public class VillagerTradeRecipe implements Recipe<RecipeInput> {
    public final ResourceLocation category;
    public final ResourceLocation trader;
    public final int level;
    public final ItemStack costA;
    public final ItemStack costB;
    public final ItemStack result;

    public VillagerTradeRecipe(ResourceLocation category, ResourceLocation trader, int level, ItemStack costA, ItemStack costB, ItemStack result) {
        this.category = category;
        this.trader = trader;
        this.level = level;
        this.costA = costA;
        this.costB = costB;
        this.result = result;
    }
}
