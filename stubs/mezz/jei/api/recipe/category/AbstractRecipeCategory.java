// Stand-in for JEI: API; a category of fixed type, title and size.
package mezz.jei.api.recipe.category;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.recipe.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractRecipeCategory<T> {
    private final RecipeType<T> recipeType;
    private final Component title;
    private final int width;
    private final int height;

    /**
     * The icon is dropped; JEI's class keeps it for getIcon.
     */
    public AbstractRecipeCategory(RecipeType<T> recipeType, Component title, IDrawable icon, int width, int height) { this.recipeType = recipeType; this.title = title; this.width = width; this.height = height; }
    public RecipeType<T> getRecipeType() { return recipeType; }
    public Component getTitle() { return title; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public abstract void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
    public void draw(T recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {}
}
