/*
 * Runs the example setup once against a temporary config folder, checks the printed JEI tabs, and
 * also checks LootAnalyzer's odds directly. The start hook keeps the whole printout in shown.
 * shows cuts one section out of it, from its "== title" header to the next header, and looks for
 * each expected piece in that section. The settings test writes a config file, runs again and then
 * deletes the file. analyse builds a one-pool table with two rolls under KEY, starts a server that
 * holds only that table, and renders each drop as count, item, chance, expected count and any
 * requirement.
 */
package cy.jdkdigital.jeistuff.example;

import static cy.jdkdigital.jeistuff.example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.datafixers.util.Either;

import cy.jdkdigital.jeistuff.client.ClientRecipeCache;
import cy.jdkdigital.jeistuff.loot.*;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.functions.LimitCount;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ExampleTest {
    /**
     * Id of the only table that analyse registers; the self-nesting entry in lootRules points back
     * at it, so that table nests itself.
     */
    static final ResourceKey<LootTable> KEY = ResourceKey.create(Registries.LOOT_TABLE, id("test"));
    static final List<LootItemCondition> KILLED = List.of(LootItemKilledByPlayerCondition.INSTANCE);
    static final LootContext BY_HAND = LootAnalyzer.blockContext(null, null, ItemStack.EMPTY);
    /**
     * Static, so every test shares the folder; settings deletes its config file straight after its
     * run so that later run calls see the defaults again.
     */
    @TempDir
    static Path config;
    static String shown;

    @BeforeAll
    static void start() throws Exception {
        shown = run(config);
    }

    static void shows(String tab, String... texts) {
        // Takes the first header that begins with the tab name. A missing tab makes indexOf give
        // -1, and substring then throws. The section also needs a later "\n==" header, or
        // substring(0, -1) throws.
        String text = shown.substring(shown.indexOf("== " + tab));
        for (String expected : texts) {
            assertTrue(text.substring(0, text.indexOf("\n==")).contains(expected), expected);
        }
    }

    // Drops as "count item chance expected-count requirement", from one pool of two rolls
    static String analyse(LootContext context, LootPoolEntryContainer... entries) {
        LootPool pool = new LootPool(entries);
        // With two rolls, each chance is 1 - (1 - p)^2 for a per-roll odds p, and the expected
        // strings in lootRules follow that.
        pool.rolls = new ConstantValue(2);
        return LootAnalyzer.analyse(startServer(Map.of(KEY.location(), new LootTable(null, pool))).overworld(), KEY, context).stream()
                .map(drop -> String.format("%s %.4f %.1f%s", drop.stack(), drop.chance(), drop.expectedCount(), drop.requirement().map(r -> " " + r.getString()).orElse("")))
                .toList().toString();
    }

    @Test
    void lootTabs() {
        shows("Mob Loot", "invisible [1 minecraft:zombie_spawn_egg]", "iron_ingot] drop1 | Chance: 1.25% | Killed by a player", "31,17 *", "sheep (2 of 2)",
                "OUTPUT invisible [1 minecraft:mutton");
        shows("Chest Loot", "drop1 | Chance: 25%", "0,2 Simple Dungeon", "0,2 Fossil Room (Better Archeology)");
        shows("Piglin Bartering", "catalysts [1 minecraft:gold_ingot]", "piglin_spawn_egg", "0,2 Nether Gold");
        shows("Gifts", "0,2 entity.minecraft.villager.armorer\n", "cat_spawn_egg");
        shows("Plant Drops", "invisible [1 minecraft:carrot]\n  slot OUTPUT 1,14 [3 minecraft:carrot]", "sweet_berry_bush");
        assertFalse(shown.contains("oak") || shown.contains("null"));
    }

    @Test
    void ores() {
        shows("Ore Drops (Fortune III)", "[1 minecraft:iron_ore]\n  slot OUTPUT 1,14 [2 minecraft:raw_iron] drop0 | Chance: 100%\n  text");
    }

    @Test
    void trades() {
        shows("Villager Trades", "iron_boots]\n  slot OUTPUT 64,12 [1 minecraft:chainmail_boots]\n  text 0,2 entity.minecraft.villager.armorer, level 2");
        shows("Wandering Trader", "sweet_berries]\n  text 0,2 entity.minecraft.wandering_trader, level 1");
        // split(...).length - 1 counts the matches as long as some text follows the last one; five
        // INPUT slots at 1,12 are expected in the whole printout.
        assertEquals(5, shown.split("INPUT 1,12").length - 1);
    }

    @Test
    void fireworks() {
        shows("Fireworks", "gunpowder]\n  slot OUTPUT 91,1 [3 minecraft:firework_rocket]\n  text 0,21 Flight Duration: 3", "dust]\n  slot OUTPUT 91,1 [1 minecraft:firework_star]");
    }

    @Test
    void settings() throws Exception {
        assertTrue(shown.endsWith("own\nminecraft:anvil VanillaRecipe[left=[1 minecraft:iron_sword], right=[1 minecraft:enchanted_book], outputs=[1 minecraft:iron_sword]]\n"));
        Files.writeString(config.resolve("jeistuff-common.toml"), "hide_anvil_repair = false\nhide_grindstone_disenchanting = false\nbetterarcheology_compat = false");
        String changed = run(config);
        Files.delete(config.resolve("jeistuff-common.toml"));
        // The pattern is a regex, so | matches either id. The default run checked above ended with
        // exactly one anvil line and no grindstone line.
        assertEquals(3, changed.split("minecraft:anvil|minecraft:grindstone").length - 1);
        assertTrue(changed.contains("grindstone VanillaRecipe[left=[1 minecraft:iron_sword], right=[]"));
        assertTrue(changed.contains("0,2 Fossil Room\n"));
    }

    @Test
    void builtAgainAfterAReload() throws Exception {
        run(config);
        assertEquals(3, ClientRecipeCache.getLootRecipes(LootCategories.MOB_LOOT.id()).size());
        // Starting a server with no tables empties the mob loot list that the run filled with
        // three recipes.
        startServer(Map.of());
        assertTrue(ClientRecipeCache.getLootRecipes(LootCategories.MOB_LOOT.id()).isEmpty());
    }

    @Test
    void lootRules() {
        LootItem killed = drop("bone", 1);
        killed.conditions = KILLED;
        // Per-roll odds of 3/4 and 1/4 give 1 - (1/4)^2 = 0.9375 and 1 - (3/4)^2 = 0.4375.
        assertEquals("[1 minecraft:bone 0.9375 1.0, 1 minecraft:saddle 0.4375 1.0]", analyse(null, drop("bone", 3), drop("saddle", 1)));
        // With no context, the player condition stays possible and is shown as a requirement;
        // under BY_HAND it cannot hold, so the next assert gets no drop.
        assertEquals("[1 minecraft:bone 1.0000 1.0 Killed by a player]", analyse(null, killed));
        assertEquals("[]", analyse(BY_HAND, killed));
        killed.conditions = List.of(new LootItemRandomChanceCondition(new ConstantValue(0.3f)));
        // 0.3 per roll over two rolls gives 1 - 0.7^2 = 0.51, and a random chance adds no
        // requirement text.
        assertEquals("[1 minecraft:bone 0.5100 1.0]", analyse(BY_HAND, killed));
        assertFalse(LootAnalyzer.possible(BY_HAND, LootContextParamSets.BLOCK, KILLED));
        assertEquals("Killed by a player", LootAnalyzer.requirement(null, KILLED.get(0)).orElseThrow().getString());
        // A table nesting itself ends; an inline one gives its drops. A limit needs a context
        assertEquals("[1 minecraft:bone 0.7500 1.0]", analyse(null, new NestedLootTable(Either.right(new LootTable(null, new LootPool(drop("bone", 1))))),
                new NestedLootTable(Either.left(KEY))));
        // A count of 3 to 5, capped at 2, always ends at exactly 2.
        assertEquals("[2 minecraft:bone 1.0000 2.0]", analyse(BY_HAND, drop("bone", 1, count(3, 5), new LimitCount(IntRange.range(1, 2)))));
    }
}
