// Stand-in for JEI: API.
package mezz.jei.api.recipe.vanilla;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IJeiGrindstoneRecipe {
    List<ItemStack> getBottomInputs();
}
