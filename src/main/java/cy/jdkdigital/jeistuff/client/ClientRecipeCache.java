/*
 * Builds JEI pages for loot tables, plant and ore blocks and villager trades from the current
 * singleplayer server. It keeps them until the server's reloadable registries object changes. Each
 * getter calls refresh first: with no server the cache empties, with the same registries it
 * returns the stored lists, and otherwise it rebuilds everything. Loot pages are grouped by
 * category id. Recipe ids count up within each loot category and across the whole trade list.
 */
package cy.jdkdigital.jeistuff.client;

import cy.jdkdigital.jeistuff.loot.*;
import cy.jdkdigital.jeistuff.recipe.*;
import cy.jdkdigital.jeistuff.trade.TradeCategories;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ClientRecipeCache {

    /**
     * Each block in this tag is analysed with a Fortune III diamond pickaxe.
     */
    private static final TagKey<Block> ORES = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "ores"));

    // Compared by identity: a reload or another world brings other registries
    private static ReloadableServerRegistries.Holder builtFrom;
    /**
     * Keyed by LootCategories entry id; each list holds that category's pages in build order.
     */
    private static Map<ResourceLocation, List<RecipeHolder<LootRecipe>>> lootRecipes = Map.of();
    private static List<RecipeHolder<VillagerTradeRecipe>> tradeRecipes = List.of();

    private ClientRecipeCache() {
    }

    /**
     * An unknown category gives an empty list.
     */
    public static List<RecipeHolder<LootRecipe>> getLootRecipes(ResourceLocation category) {
        refresh();
        return lootRecipes.getOrDefault(category, List.of());
    }

    public static List<RecipeHolder<LootRecipe>> getOreRecipes() {
        return getLootRecipes(LootCategories.ORES.id());
    }

    public static List<RecipeHolder<VillagerTradeRecipe>> getTradeRecipes() {
        refresh();
        return tradeRecipes;
    }

    private static void refresh() {
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        // Leaving the world drops every page, and the next server always triggers a rebuild.
        if (server == null) {
            builtFrom = null;
            lootRecipes = Map.of();
            tradeRecipes = List.of();
            return;
        }
        if (server.reloadableRegistries() == builtFrom) {
            return;
        }
        // The analyser cache is cleared before any table of the new registries is analysed.
        LootAnalyzer.invalidate();
        builtFrom = server.reloadableRegistries();
        ServerLevel level = server.overworld();
        lootRecipes = new HashMap<>();

        for (ResourceLocation id : builtFrom.getKeys(Registries.LOOT_TABLE)) {
            ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, id);
            // A match on the table id wins; only tables with no id match fall back to their param
            // set, and tables matching neither are skipped.
            LootCategories.Entry entry = LootCategories.forLootTable(id);
            if (entry == null) {
                entry = LootCategories.forParamSet(builtFrom.getLootTable(key).getParamSet());
            }
            if (entry != null) {
                String path = id.getPath();
                // A path starting with ENTITY_PREFIX loses that prefix, so the source keeps its
                // namespace and the rest of the path.
                ResourceLocation source = path.startsWith(LootCategories.ENTITY_PREFIX) ? id.withPath(path.substring(LootCategories.ENTITY_PREFIX.length())) : id;
                addPages(entry, source, LootAnalyzer.analyse(level, key));
            }
        }

        for (Block block : BuiltInRegistries.BLOCK) {
            if (LootCategories.isPlant(block.defaultBlockState())) {
                // Plants are analysed through the block's own loot table with the default state
                // and no tool.
                addBlock(LootCategories.PLANT_DROPS, level, block, ItemStack.EMPTY);
            }
        }
        ItemStack pickaxe = new ItemStack(Items.DIAMOND_PICKAXE);
        // The Fortune holder comes from the level's enchantment registry, so it must contain
        // Fortune.
        pickaxe.enchant(level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.FORTUNE), 3);
        for (var ore : BuiltInRegistries.BLOCK.getTagOrEmpty(ORES)) {
            addBlock(LootCategories.ORES, level, ore.value(), pickaxe);
        }

        tradeRecipes = new ArrayList<>();
        // Professions follow the TRADES map's iteration order, and each is named by its registry
        // key.
        VillagerTrades.TRADES.forEach((profession, trades) ->
                addTrades(TradeCategories.VILLAGER_TRADES, EntityType.VILLAGER, BuiltInRegistries.VILLAGER_PROFESSION.getKey(profession), trades, level));
        addTrades(TradeCategories.WANDERING_TRADER, EntityType.WANDERING_TRADER, BuiltInRegistries.ENTITY_TYPE.getKey(EntityType.WANDERING_TRADER),
                VillagerTrades.WANDERING_TRADER_TRADES, level);
    }

    private static void addBlock(LootCategories.Entry entry, ServerLevel level, Block block, ItemStack tool) {
        ResourceKey<LootTable> table = block.getLootTable();
        // Uses the block's loot table key with a block context built from its default state and
        // the given tool.
        addPages(entry, table.location(), LootAnalyzer.analyse(level, table, LootAnalyzer.blockContext(level, block.defaultBlockState(), tool)));
    }

    /**
     * Ceiling division splits the drops into pages; capacity must be at least 1. With capacity 20
     * and 45 drops, (45 + 19) / 20 = 3 pages holding drops 0–19, 20–39 and 40–44. No drops means
     * no pages. Each page is a subList view of drops, and its id is the category path plus "/" and
     * the category's running count.
     */
    private static void addPages(LootCategories.Entry entry, ResourceLocation source, List<LootDrop> drops) {
        List<RecipeHolder<LootRecipe>> recipes = lootRecipes.computeIfAbsent(entry.id(), id -> new ArrayList<>());
        int capacity = entry.capacity();
        int pages = (drops.size() + capacity - 1) / capacity;
        for (int page = 0; page < pages; page++) {
            List<LootDrop> shown = drops.subList(page * capacity, Math.min(drops.size(), (page + 1) * capacity));
            recipes.add(new RecipeHolder<>(entry.id().withPath(entry.id().getPath() + "/" + recipes.size()), new LootRecipe(source, page, pages, shown)));
        }
    }

    private static void addTrades(TradeCategories.Entry entry, EntityType<?> type, ResourceLocation trader, Int2ObjectMap<VillagerTrades.ItemListing[]> trades, ServerLevel level) {
        // Levels in order, and a fixed seed, so that each build gives the same offers
        new TreeMap<>(trades).forEach((tradeLevel, listings) -> {
            for (VillagerTrades.ItemListing listing : listings) {
                // Every listing gets a fresh trader entity and a new random source seeded 0;
                // listings that return null add nothing.
                var offer = listing.getOffer(type.create(level), RandomSource.create(0));
                if (offer != null) {
                    tradeRecipes.add(new RecipeHolder<>(entry.id().withPath(entry.id().getPath() + "/" + tradeRecipes.size()), new VillagerTradeRecipe(entry.id(), trader, tradeLevel, offer.getCostA(), offer.getCostB(), offer.getResult())));
                }
            }
        });
    }
}
