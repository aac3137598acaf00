// Stand-in for JEI: API.
package mezz.jei.api.gui.builder;

import java.util.List;

import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;

import net.minecraft.world.item.ItemStack;

public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder addItemStack(ItemStack itemStack);
    IRecipeSlotBuilder addItemStacks(List<ItemStack> itemStacks);
    IRecipeSlotBuilder setStandardSlotBackground();
    IRecipeSlotBuilder setSlotName(String slotName);
    IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback tooltipCallback);
}
