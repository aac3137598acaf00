/*
 * Builds a NeoForge config spec of five boolean options and copies their current values into
 * public static fields whenever this class receives a mod config event. Other code reads those
 * plain fields instead of querying the spec.
 */
package cy.jdkdigital.jeistuff;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "jeistuff", bus = EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * Entries are added in declaration order. Static fields initialize top to bottom, so SPEC must
     * stay below every define or later options would be missing from the built spec.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue ATM_COMPAT = BUILDER
            .comment("Enable compatibility with ATM")
            .define("atm_compat", true);

    private static final ModConfigSpec.BooleanValue BETTERARCHEOLOGY_COMPAT = BUILDER
            .comment("Enable compatibility with Better Archeology")
            .define("betterarcheology_compat", true);

    private static final ModConfigSpec.BooleanValue HIDE_GRINDSTONE_DISENCHANTING = BUILDER
            .comment("Stop JEI generating grindstone disenchanting recipes, one per enchantment per item it fits",
                "These cannot be drawn at all: JEI's own layout throws on the empty second slot, so every one of",
                "them is a crash card. 65533 of them in a large pack, and no JEI version fixes it")
            .define("hide_grindstone_disenchanting", true);

    private static final ModConfigSpec.BooleanValue HIDE_GRINDSTONE_REPAIR = BUILDER
            .comment("Stop JEI generating grindstone repair recipes, one for every damageable item in the game",
                "Two of the same worn item combine into one, which is a rule rather than a recipe")
            .define("hide_grindstone_repair", true);

    private static final ModConfigSpec.BooleanValue HIDE_ANVIL_REPAIR = BUILDER
            .comment("Stop JEI generating anvil repair recipes: an item repaired by a second of itself, and an item",
                "repaired by its material. Only 114 of them, since the list is hardcoded vanilla items",
                "Enchanted book recipes are never touched, whatever this is set to")
            .define("hide_anvil_repair", true);

    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * The two compat flags start false until the first load. The three hide flags start true,
     * matching their spec defaults, so code that reads them before any load still hides recipes.
     */
    public static boolean atm_compat;
    public static boolean betterarcheology_compat;
    public static boolean hideGrindstoneDisenchanting = true;
    public static boolean hideGrindstoneRepair = true;
    public static boolean hideAnvilRepair = true;

    /**
     * Does not check which config or which event kind fired. On every event it receives, it
     * overwrites all five fields with the spec's values.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        atm_compat = ATM_COMPAT.get();
        betterarcheology_compat = BETTERARCHEOLOGY_COMPAT.get();
        hideGrindstoneDisenchanting = HIDE_GRINDSTONE_DISENCHANTING.get();
        hideGrindstoneRepair = HIDE_GRINDSTONE_REPAIR.get();
        hideAnvilRepair = HIDE_ANVIL_REPAIR.get();
    }
}
