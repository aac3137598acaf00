// Stand-in for Minecraft: text, literal or translated.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.locale.Language;

public record Component(String text, List<Object> args, boolean translated) {
    public static Component literal(String text) { return new Component(text, List.of(), false); }
    public static Component translatable(String key, Object... args) { return new Component(key, List.of(args), true); }
    public String getString() {
        Object[] shown = args.stream().map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        // Uses String.format here; the game parses only %s-style placeholders itself.
        return translated ? String.format(Language.getInstance().getOrDefault(text), shown) : text;
    }
}
