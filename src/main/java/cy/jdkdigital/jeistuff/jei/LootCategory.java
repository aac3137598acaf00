/*
 * Shows one loot source's drops as a grid of output slots for a single loot entry. The grid is
 * entry.columns() wide, and drops past entry.capacity() are dropped. setRecipe places the slots
 * and tooltips, while draw adds the source title (with a page count for split sources) and a "*"
 * on drops that carry a requirement. Both use the same cell geometry so the text lines up with the
 * slots. For sources split over pages, a lazily built index over ClientRecipeCache supplies every
 * page's drops, so any page can be found from any drop.
 */
package cy.jdkdigital.jeistuff.jei;

import cy.jdkdigital.jeistuff.client.ClientRecipeCache;
import cy.jdkdigital.jeistuff.compat.Compat;
import cy.jdkdigital.jeistuff.loot.LootCategories;
import cy.jdkdigital.jeistuff.loot.LootDrop;
import cy.jdkdigital.jeistuff.recipe.LootRecipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.AbstractRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One category per loot table set, showing the drops of a source in a grid.
 *
 * The source's item (spawn egg or block item) is added as an invisible catalyst, so lookups on it
 * find the tab without anything being drawn over the background.
 */
public class LootCategory extends AbstractRecipeCategory<RecipeHolder<LootRecipe>> {
    /**
     * Slot pitch in pixels, shared by the category size, the slot positions and the marks in draw().
     */
    private static final int CELL = 18;
    /**
     * ARGB: the top byte is alpha, so text is drawn opaque black.
     */
    private static final int TEXT_COLOR = 0xFF000000;
    // Top of the drop grid, below the title line
    private static final int GRID_TOP = 14;

    /**
     * Path prefixes and exact paths matched against loot table ids in sourceName, entityFor and
     * lookupItem.
     */
    private static final String HERO_OF_THE_VILLAGE = "gameplay/hero_of_the_village/";
    private static final String BLOCKS = "blocks/";
    private static final String GIFT_SUFFIX = "_gift";
    private static final String CAT_GIFT = "gameplay/cat_morning_gift";
    private static final String PIGLIN_BARTERING = "gameplay/piglin_bartering";

    private final LootCategories.Entry entry;
    /**
     * Null until the first multi-page recipe is laid out. It is then built once from the cache and
     * never rebuilt, so it reflects the cache as it was at that moment.
     */
    private Map<ResourceLocation, List<ItemStack>> siblings;

    public LootCategory(IGuiHelper guiHelper, LootCategories.Entry entry) {
        // Width leaves a one-pixel margin on both sides of slots placed at x = 1 + col * 18. For
        // example, 9 columns gives 9 * 18 + 2 = 164, and 3 rows gives a height of 14 + 3 * 18 =
        // 68.
        super(
                recipeType(entry),
                Component.translatable("jeistuff.recipe." + entry.id().getPath()),
                guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(entry.icon())),
                entry.columns() * CELL + 2,
                GRID_TOP + entry.rows() * CELL
        );
        this.entry = entry;
    }

    /**
     * Built fresh on every call. It depends only on the entry id, which is how JeiPlugin's
     * catalyst and recipe registration reach this category.
     */
    public static RecipeType<RecipeHolder<LootRecipe>> recipeType(LootCategories.Entry entry) {
        return RecipeType.createRecipeHolderType(entry.id());
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<LootRecipe> recipe, @NotNull IFocusGroup focuses) {
        ItemStack lookup = lookupItem(recipe.value().source);
        // No catalyst is added when the source has no spawn egg and no placeable block item.
        if (!lookup.isEmpty()) {
            builder.addInvisibleIngredients(RecipeIngredientRole.CATALYST).addItemStack(lookup);
        }

        // A source split over several pages lists the drops of all its pages invisibly, so a
        // lookup on any of them finds every page.
        if (recipe.value().pages > 1) {
            builder.addInvisibleIngredients(RecipeIngredientRole.OUTPUT).addItemStacks(siblingDrops(recipe.value()));
        }

        List<LootDrop> drops = recipe.value().drops;
        // Drops are capped by capacity. With 9 columns, i = 10 gives col 1 and row 1, so the slot
        // sits at x = 19, y = 32.
        for (int i = 0; i < drops.size() && i < entry.capacity(); i++) {
            LootDrop drop = drops.get(i);

            builder
                    .addSlot(RecipeIngredientRole.OUTPUT, 1 + (i % entry.columns()) * CELL, GRID_TOP + (i / entry.columns()) * CELL)
                    .setStandardSlotBackground()
                    .addItemStack(drop.stack())
                    .setSlotName("drop" + i)
                    // Tooltip shows the drop chance and any requirement
                    .addRichTooltipCallback((slotView, tooltip) -> {
                        tooltip.add(Component.translatable("jeistuff.tooltip.chance", formatChance(drop.chance())));
                        drop.requirement().ifPresent(tooltip::add);
                    });
        }
    }

    @Override
    public void draw(RecipeHolder<LootRecipe> recipe, IRecipeSlotsView slotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        Font font = Minecraft.getInstance().font;
        var value = recipe.value();
        List<LootDrop> drops = value.drops;

        Component title = sourceName(recipe.value().source);
        if (value.pages > 1) {
            // page is zero-based. The first of three pages passes 1 and 3 to the translation.
            title = Component.translatable("jeistuff.tooltip.page", title, value.page + 1, value.pages);
        }
        guiGraphics.drawString(font, title, 0, 2, TEXT_COLOR, false);

        // Uses the same cell arithmetic as setRecipe, so each mark lands in the corner of its
        // slot.
        for (int i = 0; i < drops.size() && i < entry.capacity(); i++) {
            int row = i / entry.columns();
            int col = i % entry.columns();
            int x = 1 + (col * CELL);
            int y = GRID_TOP + (row * CELL);

            LootDrop drop = drops.get(i);
            if (drop.requirement().isPresent()) {
                String mark = "*";
                // Push and pop keep the z lift from leaking into anything drawn after the mark.
                guiGraphics.pose().pushPose();
                // Lift the mark above the slot's item
                guiGraphics.pose().translate(0f, 0f, 200f);
                // Right-aligns the mark against the cell's right edge and places it 3 pixels below
                // the cell top.
                guiGraphics.drawString(
                        font,
                        mark,
                        x + CELL - font.width(mark),
                        y + 3,
                        TEXT_COLOR,
                        false
                );
                guiGraphics.pose().popPose();
            }
        }
    }

    /**
     * Maps each multi-page source to the stacks of all its pages, including the page being laid
     * out. Sources that are not split, or are unknown to the index, get an empty list.
     */
    private List<ItemStack> siblingDrops(LootRecipe recipe) {
        if (siblings == null) {
            Map<ResourceLocation, List<ItemStack>> index = new HashMap<>();
            for (RecipeHolder<LootRecipe> holder : ClientRecipeCache.getLootRecipes(entry.id())) {
                LootRecipe value = holder.value();
                // Single-page recipes are left out; only split sources need sibling lookups.
                if (value.pages <= 1) {
                    continue;
                }
                List<ItemStack> all = index.computeIfAbsent(value.source, key -> new ArrayList<>());
                for (LootDrop drop : value.drops) {
                    all.add(drop.stack());
                }
            }
            siblings = index;
        }

        return siblings.getOrDefault(recipe.source, List.of());
    }

    /**
     * Takes chance as a fraction. At 10% or more it rounds to a whole percent: 0.125 becomes 12.5,
     * printed "13%" under Formatter's half-up rounding. Below 10% it keeps two decimals, so 0.005
     * prints "0.50%". Formatting follows the default locale's decimal separator.
     */
    private static String formatChance(float chance) {
        var percent = chance * 100f;
        return percent >= 10f ? String.format("%.0f%%", percent) : String.format("%.2f%%", percent);
    }

    /**
     * Vanilla's own names where vanilla names them, compat-supplied names for other mods' tables,
     * and the title-cased path for a source nobody has named at all.
     */
    private static Component sourceName(ResourceLocation source) {
        // Entity ids are checked first, so a table id that matches an entity id always takes the
        // entity's name.
        if (BuiltInRegistries.ENTITY_TYPE.containsKey(source)) {
            return Component.translatable(BuiltInRegistries.ENTITY_TYPE.get(source).getDescriptionId());
        }

        Optional<Component> contributed = Compat.sourceName(source);
        if (contributed.isPresent()) {
            return contributed.get();
        }

        String path = source.getPath();
        // "gameplay/hero_of_the_village/armorer_gift" is cut to "armorer" and checked as a
        // profession in the source's namespace. An unknown profession falls through to the later
        // checks.
        if (path.startsWith(HERO_OF_THE_VILLAGE)) {
            String profession = path.substring(HERO_OF_THE_VILLAGE.length());
            if (profession.endsWith(GIFT_SUFFIX)) {
                profession = profession.substring(0, profession.length() - GIFT_SUFFIX.length());
            }

            if (BuiltInRegistries.VILLAGER_PROFESSION.containsKey(source.withPath(profession))) {
                return Component.translatable("entity.minecraft.villager." + profession);
            }
        }

        if (path.equals(CAT_GIFT)) {
            return Component.translatable("entity.minecraft.cat");
        }

        // "blocks/stone" becomes the block id "stone" in the same namespace. An unregistered block
        // falls through to the fallback.
        if (path.startsWith(BLOCKS)) {
            ResourceLocation block = source.withPath(path.substring(BLOCKS.length()));
            if (BuiltInRegistries.BLOCK.containsKey(block)) {
                return Component.translatable(BuiltInRegistries.BLOCK.get(block).getDescriptionId());
            }
        }

        // Uses the last path segment. With no slash, lastIndexOf returns -1, so the whole path is
        // title-cased.
        return Component.literal(LootCategories.titleCase(path.substring(path.lastIndexOf('/') + 1)));
    }

    /**
     * The mob behind a source, for its spawn egg. Null for sources that belong to no known mob.
     */
    @Nullable
    private static EntityType<?> entityFor(ResourceLocation source) {
        if (BuiltInRegistries.ENTITY_TYPE.containsKey(source)) {
            return BuiltInRegistries.ENTITY_TYPE.get(source);
        }

        String path = source.getPath();
        if (path.startsWith(HERO_OF_THE_VILLAGE)) {
            // Every hero-of-the-village table maps to the villager, whatever profession it names.
            return EntityType.VILLAGER;
        }
        if (path.equals(CAT_GIFT)) {
            return EntityType.CAT;
        }
        if (path.equals(PIGLIN_BARTERING)) {
            return EntityType.PIGLIN;
        }

        return null;
    }

    /**
     * The spawn egg for a mob source, or the block's item for a block table; empty when there is
     * neither.
     */
    private static ItemStack lookupItem(ResourceLocation source) {
        EntityType<?> type = entityFor(source);
        if (type != null) {
            // A mob with no spawn egg yields an empty stack rather than falling back to the block
            // check.
            SpawnEggItem egg = SpawnEggItem.byId(type);
            return egg == null ? ItemStack.EMPTY : new ItemStack(egg);
        }

        String path = source.getPath();
        if (path.startsWith(BLOCKS)) {
            ResourceLocation block = source.withPath(path.substring(BLOCKS.length()));
            if (BuiltInRegistries.BLOCK.containsKey(block)) {
                Item item = LootCategories.placingItem(BuiltInRegistries.BLOCK.get(block));
                // A block that places no item yields an empty stack.
                return item == Items.AIR ? ItemStack.EMPTY : new ItemStack(item);
            }
        }

        return ItemStack.EMPTY;
    }
}
