/*
 * Names a loot source from a compat namespace: allthemodium when atm_compat is on, or
 * betterarcheology when betterarcheology_compat is on; anything else gives empty. The name is
 * jeistuff.compat.<namespace> with the last path segment title-cased.
 */
package cy.jdkdigital.jeistuff.compat;

import cy.jdkdigital.jeistuff.Config;
import cy.jdkdigital.jeistuff.loot.LootCategories;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class Compat {

    private Compat() {
    }

    public static Optional<Component> sourceName(ResourceLocation source) {
        String namespace = source.getNamespace();
        if (!(namespace.equals("allthemodium") ? Config.atm_compat : namespace.equals("betterarcheology") && Config.betterarcheology_compat)) {
            return Optional.empty();
        }
        String path = source.getPath();
        return Optional.of(Component.translatable("jeistuff.compat." + namespace, LootCategories.titleCase(path.substring(path.lastIndexOf('/') + 1))));
    }
}
