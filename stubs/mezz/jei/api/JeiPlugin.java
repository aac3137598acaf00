// Stand-in for JEI: API.
package mezz.jei.api;

public @interface JeiPlugin {
}
