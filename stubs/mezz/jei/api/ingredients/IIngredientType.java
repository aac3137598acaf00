// Stand-in for JEI: API.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
