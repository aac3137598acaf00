package cy.jdkdigital.jeistuff.loot;

import java.util.*;

import net.minecraft.network.chat.Component;

// chance: that the conditions pass once the requirements are met; certain: nothing unknown decides it
public record Odds(float chance, boolean certain, Set<Component> requirements) {

    public static final Odds CERTAIN = new Odds(1f, true, Set.of());

    public Odds and(Odds other) {
        return new Odds(chance * other.chance, certain && other.certain, union(requirements, other.requirements));
    }

    public static Set<Component> union(Set<Component> first, Set<Component> second) {
        Set<Component> all = new LinkedHashSet<>(first);
        all.addAll(second);
        return all;
    }
}
