// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    public final NumberProvider value;
    public final boolean add;

    public SetItemCountFunction(NumberProvider value, boolean add) { this.value = value; this.add = add; }
}
