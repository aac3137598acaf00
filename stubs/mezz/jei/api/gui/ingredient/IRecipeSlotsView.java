// Stand-in for JEI: API.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
