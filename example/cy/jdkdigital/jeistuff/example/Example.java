/*
 * Builds a small fixed world in static state, then walks the mod through a host's start-up steps.
 * It constructs the mod on a container, gives each registered config its TOML file and posts the
 * loading event. It then starts a server over the collected loot tables and hands the JEI plugin,
 * with the anvil and grindstone examples, to JeiStandIn.run, whose text is returned. The static
 * initializer must finish first, because it fills every registry, trade map and list that the
 * server and plugin later read.
 */
package cy.jdkdigital.jeistuff.example;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import cy.jdkdigital.jeistuff.*;
import cy.jdkdigital.jeistuff.jei.JeiPlugin;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import mezz.jei.library.JeiStandIn;
import mezz.jei.library.JeiStandIn.VanillaRecipe;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

// Plays the hosts: registers a small world, constructs the mod and loads its config as NeoForge does,
// starts the integrated server and runs the JEI plugin in the JEI stand-in
public final class Example {

    /**
     * Filled by registerWorld with Fortune, Silk Touch and Looting only; startServer gives it to
     * the server as its enchantment registry, and enchantment() looks holders up in it.
     */
    private static final Registry<Enchantment> ENCHANTMENTS = new Registry<>();
    /**
     * Loot tables by id in insertion order; table() fills it and run hands it to startServer as
     * the server's reloadable registries.
     */
    private static final Map<ResourceLocation, LootTable> TABLES = new LinkedHashMap<>();
    /**
     * Anvil and grindstone examples, filled at the end of registerWorld and passed unchanged to
     * the plugin run.
     */
    private static final List<VanillaRecipe> ANVIL = new ArrayList<>();
    private static final List<VanillaRecipe> GRINDSTONE = new ArrayList<>();

    static {
        // Minecraft's items first, as the game does; only the mod's translations load
        Objects.requireNonNull(Items.AIR);
        Language.getInstance().load("jeistuff");
        registerWorld();
    }

    private Example() {
    }

    /**
     * Resolves the config folder against the working directory and prints whatever run returns.
     */
    public static void main(String[] args) throws Exception {
        System.out.print(run(Path.of("config")));
    }

    /**
     * Config's listeners are registered before the mod is built, and the mod constructor registers
     * the common spec. Each spec receives its data before its Loading event fires, so listeners
     * see the parsed values. The server is set before the plugin runs.
     */
    public static String run(Path configFolder) throws Exception {
        ModContainer container = new ModContainer("jeistuff");
        container.getEventBus().register(Config.class);
        new JeiStuff(container);
        for (ModConfig config : container.getConfigs()) {
            Path file = configFolder.resolve(config.fileName());
            // A missing file gives acceptConfig null; an existing one is parsed first.
            config.spec().acceptConfig(Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : null);
            container.getEventBus().post(new ModConfigEvent.Loading(config));
        }
        startServer(TABLES);
        return JeiStandIn.run(new JeiPlugin(), ANVIL, GRINDSTONE);
    }

    /**
     * Registry access holds the enchantment registry alone, and the server is stored as the
     * client's singleplayer server, replacing any earlier one.
     */
    static MinecraftServer startServer(Map<ResourceLocation, LootTable> tables) {
        MinecraftServer server = new MinecraftServer(new RegistryAccess(Map.of(Registries.ENCHANTMENT, ENCHANTMENTS)), new ReloadableServerRegistries.Holder(tables));
        Minecraft.getInstance().singleplayerServer = server;
        return server;
    }

    /**
     * Only the three keys registered in registerWorld are held by ENCHANTMENTS.
     */
    static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        return ENCHANTMENTS.getHolderOrThrow(key);
    }

    /**
     * Order matters. Enchantments come first because later steps look up their holders. Each block
     * item is registered before any drop or stack naming the same item, so item() finds that
     * BlockItem instead of creating a plain Item.
     */
    private static void registerWorld() {
        for (ResourceKey<Enchantment> key : List.of(Enchantments.FORTUNE, Enchantments.SILK_TOUCH, Enchantments.LOOTING)) {
            Registry.register(ENCHANTMENTS, key.location(), new Enchantment());
        }
        Holder<Enchantment> fortune = enchantment(Enchantments.FORTUNE);

        for (String mob : List.of("zombie", "sheep", "villager", "cat", "piglin")) {
            // putIfAbsent keeps any entity type already under the id, and the spawn egg is built
            // from whatever the registry then holds.
            BuiltInRegistries.ENTITY_TYPE.putIfAbsent(id(mob), new EntityType<>());
            Registry.register(BuiltInRegistries.ITEM, id(mob + "_spawn_egg"), new SpawnEggItem(BuiltInRegistries.ENTITY_TYPE.get(id(mob))));
        }
        // Two entries of equal weight, so each gets half of the pool's rolls once its conditions
        // pass.
        LootPool rare = new LootPool(drop("iron_ingot", 1), drop("potato", 1));
        // Both conditions must pass. Without Looting the chance is 0.025; with Looting 3, perLevel
        // gives 0.035 + 2 × 0.01 = 0.055.
        rare.conditions = List.of(LootItemKilledByPlayerCondition.INSTANCE,
                new LootItemRandomChanceWithEnchantedBonusCondition(0.025f, LevelBasedValue.perLevel(0.035f, 0.01f), enchantment(Enchantments.LOOTING)));
        // Rotten flesh is dropped in a uniform count from 0 to 2, beside the rare pool.
        table("entities/zombie", new LootPool(drop("rotten_flesh", 1, count(0, 2))), rare);
        // More drops than a page holds
        TagKey<Item> colours = TagKey.create(Registries.ITEM, id("colours"));
        // Sixteen colours times wool, carpet and dye bind 48 items to the tag, each created by
        // item() on first use.
        BuiltInRegistries.ITEM.bindTag(colours, Arrays.stream("white orange magenta light_blue yellow lime pink gray light_gray cyan purple blue brown green red black".split(" "))
                .flatMap(colour -> Stream.of(item(colour + "_wool"), item(colour + "_carpet"), item(colour + "_dye"))).toList());
        // With expand false, the tag entry is one entry that yields every item in the tag rather
        // than one entry per item.
        table("entities/sheep", new LootPool(drop("mutton", 1)), new LootPool(new TagEntry(colours, false)));
        table("chests/simple_dungeon", new LootPool(drop("saddle", 3), drop("golden_apple", 1)));
        table("betterarcheology:chests/fossil_room", new LootPool(drop("bone", 1)));
        // The id contains "barter", so table() gives it the PIGLIN_BARTER param set; weights
        // 40:20:10 make obsidian 40 of 70 rolls.
        table("gameplay/piglin_bartering", new LootPool(drop("obsidian", 40), drop("string", 20), drop("ender_pearl", 10)));
        // Another mod's bartering table, found by its param set
        table("examplemod:barter/nether_gold", new LootPool(drop("gold_nugget", 1, count(2, 6))));
        // Neither "blocks/" nor "barter" appears in the id, so this table and the next get the
        // EMPTY param set.
        table("gameplay/hero_of_the_village/armorer_gift", new LootPool(drop("iron_helmet", 1), drop("iron_boots", 1)));
        table("gameplay/cat_morning_gift", new LootPool(drop("rabbit_hide", 10), drop("phantom_membrane", 2)));

        // A crop placed by an item not its own, a bush, leaves (no plant) and an ore
        Block carrots = block("carrots", new Block(), null);
        // Registered outside block(), so Item.BY_BLOCK gets no entry for carrots even though this
        // item places them.
        Registry.register(BuiltInRegistries.ITEM, id("carrot"), new BlockItem(carrots));
        // The binomial bonus runs more trials as the Fortune level on the tool rises.
        table("blocks/carrots", new LootPool(drop("carrot", 1, new ApplyBonusCount(fortune, new ApplyBonusCount.BinomialWithBonusCount(3, 0.5714286f)))));
        block("sweet_berry_bush", new BushBlock(), "sweet_berries");
        table("blocks/sweet_berry_bush", new LootPool(drop("sweet_berries", 1, count(2, 3))));
        Block leaves = block("oak_leaves", new Block(), "oak_leaves");
        table("blocks/oak_leaves", new LootPool(drop("oak_sapling", 1)));
        Block ironOre = block("iron_ore", new Block(), "iron_ore");
        LootItem silkTouch = drop("iron_ore", 1);
        // The table holds [0, 1]: no Silk Touch gives 0, while level 1 or higher gives 1, because
        // LootConditions clamps the index to the last value.
        silkTouch.conditions = List.of(new BonusLevelTableCondition(enchantment(Enchantments.SILK_TOUCH), List.of(0f, 1f)));
        // AlternativesEntry takes the first child that can drop: silk-touched ore, otherwise raw
        // iron with ore-drop Fortune bonus.
        table("blocks/iron_ore", new LootPool(new AlternativesEntry(silkTouch, drop("raw_iron", 1, new ApplyBonusCount(fortune, new ApplyBonusCount.OreDrops())))));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.CROPS, List.of(carrots));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.LEAVES, List.of(leaves));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.SWORD_EFFICIENT, List.of(leaves));
        // The c:ores tag is the one ClientRecipeCache reads, so iron ore is analysed with its
        // Fortune III pickaxe.
        BuiltInRegistries.BLOCK.bindTag(TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("c", "ores")), List.of(ironOre));

        VillagerProfession armorer = Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, id("armorer"), new VillagerProfession("armorer"));
        VillagerProfession farmer = Registry.register(BuiltInRegistries.VILLAGER_PROFESSION, id("farmer"), new VillagerProfession("farmer"));
        // The armorer has levels 1 and 2; level 2 mixes a listing that returns no offer with a
        // two-cost trade.
        VillagerTrades.TRADES.put(armorer, new Int2ObjectOpenHashMap<>(Map.of(
                1, new ItemListing[] {trade(stack("coal", 15), ItemStack.EMPTY, stack("emerald", 1)), trade(stack("emerald", 5), ItemStack.EMPTY, stack("iron_helmet", 1))},
                // A listing that gives no offer
                2, new ItemListing[] {(trader, random) -> null, trade(stack("emerald", 4), stack("iron_boots", 1), stack("chainmail_boots", 1))})));
        VillagerTrades.TRADES.put(farmer, new Int2ObjectOpenHashMap<>(Map.of(1, new ItemListing[] {trade(stack("wheat", 20), ItemStack.EMPTY, stack("emerald", 1))})));
        VillagerTrades.WANDERING_TRADER_TRADES.put(1, new ItemListing[] {trade(stack("emerald", 1), ItemStack.EMPTY, stack("sweet_berries", 3))});

        // Two separate stacks, so enchanting the second one leaves the plain sword unchanged.
        ItemStack sword = stack("iron_sword", 1);
        ItemStack enchanted = stack("iron_sword", 1);
        enchanted.enchant(fortune, 1);
        ItemStack book = stack("enchanted_book", 1);
        book.enchant(fortune, 1);
        // The first anvil example pairs two plain swords; the second pairs a sword with the
        // Fortune book and gives the enchanted sword.
        ANVIL.addAll(List.of(new VanillaRecipe(List.of(sword), List.of(sword), List.of(sword)), new VanillaRecipe(List.of(sword), List.of(book), List.of(enchanted))));
        // The first grindstone example has no second input and turns the enchanted sword back into
        // a plain one.
        GRINDSTONE.addAll(List.of(new VanillaRecipe(List.of(enchanted), List.of(), List.of(sword)), new VanillaRecipe(List.of(sword), List.of(sword), List.of(sword))));
    }

    /**
     * Every id made here uses the default minecraft namespace.
     */
    static ResourceLocation id(String path) {
        return ResourceLocation.withDefaultNamespace(path);
    }

    /**
     * Returns the item already under the id, or registers a plain Item for it, so unknown names
     * never fail.
     */
    static Item item(String name) {
        return BuiltInRegistries.ITEM.computeIfAbsent(id(name), key -> new Item());
    }

    static ItemStack stack(String name, int count) {
        return new ItemStack(item(name), count);
    }

    /**
     * With a non-null itemName, a BlockItem is registered under that name and mapped from the
     * block in Item.BY_BLOCK; with null, the block has no item.
     */
    static Block block(String name, Block block, String itemName) {
        Registry.register(BuiltInRegistries.BLOCK, id(name), block);
        if (itemName != null) {
            Item.BY_BLOCK.put(block, Registry.register(BuiltInRegistries.ITEM, id(itemName), new BlockItem(block)));
        }
        return block;
    }

    /**
     * "betterarcheology:chests/fossil_room" splits into namespace and path, while "blocks/carrots"
     * becomes minecraft:blocks/carrots with the BLOCK param set. Only ids starting with "blocks/"
     * get BLOCK, and any id containing "barter" gets PIGLIN_BARTER. Reusing an id replaces the
     * earlier table.
     */
    static void table(String id, LootPool... pools) {
        TABLES.put(id.contains(":") ? ResourceLocation.fromNamespaceAndPath(id.split(":")[0], id.split(":")[1]) : id(id),
                new LootTable(id.startsWith("blocks/") ? LootContextParamSets.BLOCK : id.contains("barter") ? LootContextParamSets.PIGLIN_BARTER : LootContextParamSets.EMPTY, pools));
    }

    /**
     * The varargs become the entry's function list; none gives an empty list.
     */
    static LootItem drop(String name, int weight, LootItemFunction... functions) {
        LootItem entry = new LootItem(item(name));
        entry.weight = weight;
        entry.functions = List.of(functions);
        return entry;
    }

    /**
     * Uniform count between min and max; false makes the function set the count rather than add to
     * it.
     */
    static SetItemCountFunction count(float min, float max) {
        return new SetItemCountFunction(new UniformGenerator(new ConstantValue(min), new ConstantValue(max)), false);
    }

    /**
     * Ignores trader and random, so every call gives an offer built from the same three stacks.
     */
    static ItemListing trade(ItemStack costA, ItemStack costB, ItemStack result) {
        return (trader, random) -> new MerchantOffer(costA, costB, result);
    }
}
