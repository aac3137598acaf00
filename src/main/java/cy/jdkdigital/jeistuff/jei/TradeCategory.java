/*
 * JEI category for one TradeCategories entry, shared by villager and wandering-trader trades. Its
 * type comes from the entry id, its title from jeistuff.recipe.<path> and its icon from the
 * entry's item. Each page shows cost A at x=1, cost B at x=19 only when it is non-empty, and the
 * result at x=64, under a trader and level line.
 */
package cy.jdkdigital.jeistuff.jei;

import cy.jdkdigital.jeistuff.recipe.VillagerTradeRecipe;
import cy.jdkdigital.jeistuff.trade.TradeCategories;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

import org.jetbrains.annotations.NotNull;

public class TradeCategory extends AbstractRecipeCategory<RecipeHolder<VillagerTradeRecipe>> {

    public TradeCategory(IJeiHelpers jeiHelpers, TradeCategories.Entry entry) {
        // Width 82 ends at the output slot's right edge, 64 + 18.
        super(recipeType(entry), Component.translatable("jeistuff.recipe." + entry.id().getPath()),
                jeiHelpers.getGuiHelper().createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(entry.icon())), 82, 30);
    }

    /**
     * The type depends only on the entry's id.
     */
    public static RecipeType<RecipeHolder<VillagerTradeRecipe>> recipeType(TradeCategories.Entry entry) {
        return RecipeType.createRecipeHolderType(entry.id());
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<VillagerTradeRecipe> recipe, @NotNull IFocusGroup focuses) {
        VillagerTradeRecipe trade = recipe.value();
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 12).setStandardSlotBackground().addItemStack(trade.costA);
        // An empty second cost gets no slot, so the page shows one input.
        if (!trade.costB.isEmpty()) {
            builder.addSlot(RecipeIngredientRole.INPUT, 19, 12).setStandardSlotBackground().addItemStack(trade.costB);
        }
        builder.addSlot(RecipeIngredientRole.OUTPUT, 64, 12).setStandardSlotBackground().addItemStack(trade.result);
    }

    @Override
    public void draw(RecipeHolder<VillagerTradeRecipe> recipe, IRecipeSlotsView slotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        VillagerTradeRecipe trade = recipe.value();
        // The wandering trader is an entity, every other trader a villager profession
        Component trader = Component.translatable(BuiltInRegistries.ENTITY_TYPE.containsKey(trade.trader)
                ? BuiltInRegistries.ENTITY_TYPE.get(trade.trader).getDescriptionId()
                : "entity." + trade.trader.getNamespace() + ".villager." + trade.trader.getPath());
        // The translation receives the trader name and the trade level as its two arguments.
        guiGraphics.drawString(Minecraft.getInstance().font, Component.translatable("jeistuff.trade.trader", trader, trade.level), 0, 2, 0xFF000000, false);
    }
}
