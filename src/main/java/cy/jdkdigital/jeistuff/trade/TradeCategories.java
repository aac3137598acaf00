/*
 * The two trade categories, each an id under jeistuff with an emerald icon; ALL lists villager
 * trades first.
 */
package cy.jdkdigital.jeistuff.trade;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public final class TradeCategories {

    public static final Entry VILLAGER_TRADES = new Entry(ResourceLocation.fromNamespaceAndPath("jeistuff", "villager_trades"), Items.EMERALD);
    public static final Entry WANDERING_TRADER = new Entry(ResourceLocation.fromNamespaceAndPath("jeistuff", "wandering_trader"), Items.EMERALD);

    public static final List<Entry> ALL = List.of(VILLAGER_TRADES, WANDERING_TRADER);

    private TradeCategories() {
    }

    /**
     * The id serves as the recipe type, the title key suffix and the recipe id prefix.
     */
    public record Entry(ResourceLocation id, Item icon) {
    }
}
