/*
 * One page of a loot table's drops: source is the table or block id it came from, page counts from
 * 0 up to pages − 1, and drops holds this page's entries.
 */
package cy.jdkdigital.jeistuff.recipe;

import cy.jdkdigital.jeistuff.loot.LootDrop;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.*;

public class LootRecipe implements Recipe<RecipeInput> {
    public final ResourceLocation source;
    public final int page;
    public final int pages;
    public final List<LootDrop> drops;

    public LootRecipe(ResourceLocation source, int page, int pages, List<LootDrop> drops) {
        this.source = source;
        this.page = page;
        this.pages = pages;
        this.drops = drops;
    }
}
