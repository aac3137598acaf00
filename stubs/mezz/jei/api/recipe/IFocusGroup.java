// Stand-in for JEI: API.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
