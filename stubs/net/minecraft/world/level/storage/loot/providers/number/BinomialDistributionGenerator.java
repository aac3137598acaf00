// Stand-in for Minecraft: loot.
package net.minecraft.world.level.storage.loot.providers.number;

public record BinomialDistributionGenerator(NumberProvider n, NumberProvider p) implements NumberProvider {}
