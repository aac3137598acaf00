package cy.jdkdigital.jeistuff.loot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

import org.jetbrains.annotations.Nullable;

/**
 * The loot categories, and how loot tables and blocks are sorted into them.
 */
public final class LootCategories {

    public static final Entry MOB_LOOT = new Entry(id("mob_loot"), Items.DIAMOND_SWORD, 7, 5);
    public static final Entry CHEST_LOOT = new Entry(id("chest_loot"), Items.CHEST, 7, 6);

    public static final Entry BARTERING = new Entry(id("bartering"), Items.GOLD_INGOT, 6, 4);
    public static final Entry GIFTS = new Entry(id("gifts"), Items.BELL, 6, 3);
    public static final Entry PLANT_DROPS = new Entry(id("plant_drops"), Items.WHEAT_SEEDS, 7, 2);

    /**
     * Ore drops for a Fortune III pickaxe. Not in ALL: ores are found by block tag, not by table path.
     */
    public static final Entry ORES = new Entry(id("ores"), Items.DIAMOND_PICKAXE, 7, 2);

    /**
     * The path prefix of entity loot tables.
     */
    public static final String ENTITY_PREFIX = "entities/";

    /**
     * Every category, in order.
     */
    public static final List<Entry> ALL = List.of(MOB_LOOT, CHEST_LOOT, BARTERING, GIFTS, PLANT_DROPS);

    // block -> item that places it, for blocks whose asItem is air
    private static Map<Block, Item> placingItems;

    private LootCategories() {
    }

    /**
     * The category a loot table belongs to by its path, if any.
     */
    @Nullable
    public static Entry forLootTable(ResourceLocation table) {
        String path = table.getPath();
        // Only the path is checked, so tables in any namespace match, and the first matching test
        // wins.
        if (path.startsWith(ENTITY_PREFIX)) {
            return MOB_LOOT;
        } else if (path.startsWith("chests/")) {
            return CHEST_LOOT;
        } else if (path.equals("gameplay/piglin_bartering")) {
            return BARTERING;
        } else if (path.startsWith("gameplay/hero_of_the_village/") || path.equals("gameplay/cat_morning_gift")) {
            return GIFTS;
        }
        return null;
    }

    /**
     * The category for a loot context param set, if any.
     */
    @Nullable
    public static Entry forParamSet(@Nullable LootContextParamSet params) {
        // The param set is compared by identity, and null gives null.
        if (params == LootContextParamSets.PIGLIN_BARTER) {
            return BARTERING;
        }
        return null;
    }

    /**
     * The item that represents a block, which is the item that places it, or air if there is none.
     */
    public static Item placingItem(Block block) {
        Item item = block.asItem();
        if (item != Items.AIR) {
            return item;
        }

        // The map is built once from the item registry, on the first block without its own item,
        // and kept from then on.
        if (placingItems == null) {
            Map<Block, Item> items = new HashMap<>();
            for (Item candidate : BuiltInRegistries.ITEM) {
                if (candidate instanceof BlockItem blockItem) {
                    // When several items place the same block, putIfAbsent keeps the first one in
                    // registry order.
                    items.putIfAbsent(blockItem.getBlock(), candidate);
                }
            }
            placingItems = items;
        }
        return placingItems.getOrDefault(block, Items.AIR);
    }

    /**
     * Whether the block counts as a plant; leaves never do.
     */
    public static boolean isPlant(BlockState state) {
        // Leaves are ruled out first, so none of the class or tag tests below can count them.
        if (state.is(BlockTags.LEAVES)) {
            return false;
        }
        return state.getBlock() instanceof BushBlock || state.is(BlockTags.SWORD_EFFICIENT) || state.is(BlockTags.CROPS);
    }

    /**
     * Turns a path into words, replacing '_' and '/' with spaces and capitalising each word.
     */
    public static String titleCase(String path) {
        StringBuilder name = new StringBuilder(path.length());
        boolean capitalise = true;
        // "piglin_bartering" becomes "Piglin Bartering" and "chests/simple_dungeon" becomes
        // "Chests Simple Dungeon". Repeated separators give repeated spaces, and the letters after
        // the first are left as they are.
        for (char c : path.toCharArray()) {
            if (c == '_' || c == '/') {
                name.append(' ');
                capitalise = true;
            } else {
                name.append(capitalise ? Character.toUpperCase(c) : c);
                capitalise = false;
            }
        }
        return name.toString();
    }

    @Nullable
    public static Entry byId(ResourceLocation id) {
        // Returns null when no category has the id.
        for (Entry entry : ALL) {
            if (entry.id().equals(id)) {
                return entry;
            }
        }
        return null;
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("jeistuff", path);
    }

    public record Entry(ResourceLocation id, Item icon, int columns, int rows) {

        /**
         * MOB_LOOT gives 7 × 5 = 35.
         */
        public int capacity() {
            return columns * rows;
        }
    }
}
