// Stand-in for JEI: API.
package mezz.jei.api.gui.drawable;

public interface IDrawable {
}
