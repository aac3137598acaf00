/*
 * JEI category for FireworkRecipe: input slots in one row 18 pixels apart from x=1, the output at
 * x=91, and the recipe's description drawn below at y=21.
 */
package cy.jdkdigital.jeistuff.jei;

import cy.jdkdigital.jeistuff.recipe.FireworkRecipe;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

import org.jetbrains.annotations.NotNull;

public class FireworkCategory extends AbstractRecipeCategory<FireworkRecipe> {
    public static final RecipeType<FireworkRecipe> TYPE = new RecipeType<>(ResourceLocation.fromNamespaceAndPath("jeistuff", "fireworks"), FireworkRecipe.class);

    public FireworkCategory(IGuiHelper guiHelper) {
        // Room for four inputs, a gap and the output
        super(TYPE, Component.translatable("jeistuff.recipe.fireworks"), guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(Items.FIREWORK_ROCKET)), 109, 30);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FireworkRecipe recipe, @NotNull IFocusGroup focuses) {
        // Slots are laid out for any input count; the recipes from FireworkRecipe.all have at most
        // four, paper plus three gunpowder.
        for (int i = 0; i < recipe.inputs().size(); i++) {
            builder.addSlot(RecipeIngredientRole.INPUT, 1 + i * 18, 1).setStandardSlotBackground().addItemStack(recipe.inputs().get(i));
        }
        builder.addSlot(RecipeIngredientRole.OUTPUT, 91, 1).setStandardSlotBackground().addItemStack(recipe.output());
    }

    @Override
    public void draw(FireworkRecipe recipe, IRecipeSlotsView slotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // 0xFF000000 is opaque black, and false draws the text without a shadow.
        guiGraphics.drawString(Minecraft.getInstance().font, recipe.description(), 0, 21, 0xFF000000, false);
    }
}
