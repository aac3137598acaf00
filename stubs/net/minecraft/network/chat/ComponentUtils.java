// Stand-in for Minecraft: game.
package net.minecraft.network.chat;

import java.util.Collection;
import java.util.stream.Collectors;

public final class ComponentUtils {
    private ComponentUtils() {}
    public static Component formatList(Collection<? extends Component> elements, Component separator) {
        // Flattens to a literal; the game keeps each element's styling.
        return Component.literal(elements.stream().map(Component::getString).collect(Collectors.joining(separator.getString())));
    }
}
