// Stand-in for Minecraft: game.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> CAT = register("cat"), PIGLIN = register("piglin"), VILLAGER = register("villager"),
            WANDERING_TRADER = register("wandering_trader");
    private static EntityType<Entity> register(String name) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), new EntityType<>());
    }
    public String getDescriptionId() { return BuiltInRegistries.ENTITY_TYPE.getKey(this).toLanguageKey("entity"); }
    /**
     * Plain Entity for every type; Minecraft builds each type's own class.
     */
    public T create(ServerLevel level) { return (T) new Entity(); }
}
