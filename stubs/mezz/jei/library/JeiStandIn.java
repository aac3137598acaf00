// Stand-in for JEI: runs a plugin, prints its tabs.
package mezz.jei.library;

import java.util.*;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.gui.builder.*;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.helpers.*;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.*;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;
import mezz.jei.api.recipe.vanilla.*;
import mezz.jei.api.registration.*;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public final class JeiStandIn implements IJeiHelpers, IGuiHelper, IRecipeCategoryRegistration, IRecipeCatalystRegistration, IRecipeRegistration,
        IJeiRuntime, IRecipeManager, IFocusGroup, IRecipeSlotsView, IRecipeLayoutBuilder, IRecipeSlotBuilder, IRecipeSlotView {
    private final Map<RecipeType<?>, AbstractRecipeCategory<?>> categories = new LinkedHashMap<>();
    private final Map<RecipeType<?>, List<Object>> catalysts = new HashMap<>();
    private final Map<RecipeType<?>, List<Object>> recipes = new HashMap<>();
    private final Set<Object> hidden = Collections.newSetFromMap(new IdentityHashMap<>());
    private final StringBuilder text = new StringBuilder();
    public static String run(IModPlugin plugin, List<VanillaRecipe> anvilRecipes, List<VanillaRecipe> grindstoneRecipes) {
        JeiStandIn jei = new JeiStandIn();
        jei.addRecipes(RecipeTypes.ANVIL, List.copyOf(anvilRecipes));
        jei.addRecipes(RecipeTypes.GRINDSTONE, List.copyOf(grindstoneRecipes));
        plugin.registerCategories(jei);
        plugin.registerRecipeCatalysts(jei);
        plugin.registerRecipes(jei);
        plugin.onRuntimeAvailable(jei);
        jei.categories.values().forEach(jei::print);
        jei.text.append("== JEI's own\n");
        for (RecipeType<?> type : List.of(RecipeTypes.ANVIL, RecipeTypes.GRINDSTONE)) {
            jei.visible(type).forEach(recipe -> jei.text.append(type.uid()).append(' ').append(recipe).append('\n'));
        }
        return jei.text.toString();
    }
    private <T> void print(AbstractRecipeCategory<T> category) {
        text.append("== ").append(category.getTitle().getString()).append(' ').append(category.getWidth()).append('x').append(category.getHeight())
                .append(" catalysts ").append(catalysts.getOrDefault(category.getRecipeType(), List.of())).append('\n');
        visible(category.getRecipeType()).forEach(recipe -> {
            text.append("recipe");
            category.setRecipe(this, recipe, this);
            GuiGraphics graphics = new GuiGraphics();
            category.draw(recipe, this, graphics, 0, 0);
            graphics.drawn.forEach(line -> text.append("\n  text ").append(line));
            text.append('\n');
        });
    }
    private <T> Stream<T> visible(RecipeType<T> type) {
        return recipes.getOrDefault(type, List.of()).stream().filter(recipe -> !hidden.contains(recipe)).map(recipe -> (T) recipe);
    }
    public IJeiHelpers getJeiHelpers() { return this; }
    public IGuiHelper getGuiHelper() { return this; }
    /**
     * Both arguments are ignored; JEI returns a drawable that renders the given ingredient.
     */
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) { return new IDrawable() {}; }
    public IRecipeManager getRecipeManager() { return this; }
    public <R> IRecipeLookup<R> createRecipeLookup(RecipeType<R> recipeType) { return () -> visible(recipeType); }
    /**
     * Hides by identity across all types and ignores recipeType; JEI hides only within the given
     * type.
     */
    public <T> void hideRecipes(RecipeType<T> recipeType, Collection<T> recipes) { hidden.addAll(recipes); }
    public void addRecipeCategories(AbstractRecipeCategory<?>... recipeCategories) {
        for (AbstractRecipeCategory<?> category : recipeCategories) {
            categories.put(category.getRecipeType(), category);
        }
    }
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) {
            catalysts.computeIfAbsent(type, key -> new ArrayList<>()).add(ingredient);
        }
    }
    public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
        this.recipes.computeIfAbsent(recipeType, key -> new ArrayList<>()).addAll(recipes);
    }
    public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) { return write("\n  slot " + role + " " + x + "," + y); }
    public IRecipeSlotBuilder addInvisibleIngredients(RecipeIngredientRole role) { return write("\n  slot " + role + " invisible"); }
    public IRecipeSlotBuilder addItemStack(ItemStack itemStack) { return addItemStacks(List.of(itemStack)); }
    public IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks) { return write(" " + itemStacks); }
    public IRecipeSlotBuilder setSlotName(String slotName) { return write(" " + slotName); }
    /**
     * Does nothing here; JEI draws the standard slot background.
     */
    public IRecipeSlotBuilder setStandardSlotBackground() { return this; }
    private IRecipeSlotBuilder write(String slotText) { text.append(slotText); return this; }
    /**
     * The callback runs at once, with this object as the slot; JEI calls it later, whenever the
     * slot's tooltip is shown.
     */
    public IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback tooltipCallback) { tooltipCallback.onRichTooltip(this, line -> text.append(" | ").append(line.getString())); return this; }
    public record VanillaRecipe(List<ItemStack> left, List<ItemStack> right, List<ItemStack> outputs) implements IJeiAnvilRecipe, IJeiGrindstoneRecipe {
        public List<ItemStack> getRightInputs() { return right; }
        public List<ItemStack> getBottomInputs() { return right; }
    }
}
