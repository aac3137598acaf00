/*
 * Estimates a loot table's drops from the structure of its tree without rolling it. analyse loads
 * the table, walkTable and walkPool visit each pool, collect and collectWith flatten the entries
 * into weighted candidates carrying the odds of their conditions, and emit either records item
 * drops or recurses through walkNested into referenced tables. Each item's chance, count and
 * requirements build up in a per-instance Accumulator map, and build turns that map into LootDrop
 * results sorted by chance. Each analyzer instance serves one analysis, and the depth and visit
 * counters it shares across the recursion bound the walk.
 */
package cy.jdkdigital.jeistuff.loot;

import cy.jdkdigital.jeistuff.JeiStuff;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.CompositeEntryBase;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.entries.SequentialEntry;
import net.minecraft.world.level.storage.loot.entries.TagEntry;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.EnchantedCountIncreaseFunction;
import net.minecraft.world.level.storage.loot.functions.LimitCount;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.BinomialDistributionGenerator;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Turns a loot table into a flat, expected description of its drops by walking the tree it is made of, without running it.
 */
public final class LootAnalyzer {

    // how deep nested tables are followed
    private static final int MAX_DEPTH = 24;

    // a bound on total work for the tables which reference a great many, shared out over the whole walk
    private static final int MAX_NESTED_VISITS = 512;

    /**
     * A static cache of tag members shared by every analysis; tagItems fills it lazily and only
     * invalidate empties it.
     */
    private static final Map<TagKey<Item>, List<Holder<Item>>> TAG_ITEMS = new HashMap<>();

    private final ServerLevel level;
    /**
     * Judges every pool, entry and function condition against the optional context, and supplies
     * the tool, context and enchantment levels that the count functions read.
     */
    private final LootConditions conditions;
    /**
     * A LinkedHashMap keeps items in the order they were first found, and since the sort in build
     * is stable, items with equal chance stay in that order.
     */
    private final Map<Item, Accumulator> drops = new LinkedHashMap<>();
    /**
     * The current nesting level: walkNested raises it before entering a table and lowers it
     * afterwards.
     */
    private int depth;
    /**
     * Counts every nested table entered and is never decremented, so it caps total work across the
     * whole walk; analyse reads it afterwards to decide whether to warn.
     */
    private int nestedVisits;

    private LootAnalyzer(ServerLevel level, @Nullable LootContext context) {
        this.level = level;
        this.conditions = new LootConditions(context);
    }

    /**
     * Clears the cached tag contents and requirements.
     */
    public static void invalidate() {
        TAG_ITEMS.clear();
        LootRequirement.invalidate();
    }

    public static List<LootDrop> analyse(ServerLevel level, ResourceKey<LootTable> tableKey) {
        return analyse(level, tableKey, null);
    }

    /**
     * Analyses the table, judging its conditions against the given context if there is one.
     */
    public static List<LootDrop> analyse(ServerLevel level, ResourceKey<LootTable> tableKey, @Nullable LootContext context) {
        LootTable table = level.getServer().reloadableRegistries().getLootTable(tableKey);
        // An unknown or empty table yields no drops and skips building an analyzer.
        if (table == LootTable.EMPTY) {
            return List.of();
        }

        // The keys of the tables on the current chain of references; walkNested skips a key
        // already present to break cycles, then removes it so another branch can still reach that
        // table.
        Set<ResourceKey<LootTable>> path = new HashSet<>();
        path.add(tableKey);

        LootAnalyzer analyzer = new LootAnalyzer(level, context);
        // The root table starts with certainty 1 and no inherited functions.
        analyzer.walkTable(table, 1f, path, List.of());

        // The check uses >=, so reaching the cap exactly also logs the warning, even when the last
        // visit finished the walk.
        if (analyzer.nestedVisits >= MAX_NESTED_VISITS) {
            JeiStuff.LOGGER.warn("JEIStuff stopped walking {} after {} nested tables, its drops may be incomplete", tableKey.location(), MAX_NESTED_VISITS);
        }

        return analyzer.build();
    }

    /**
     * Whether the conditions can pass in the given context.
     */
    public static boolean possible(LootContext context, LootContextParamSet params, List<LootItemCondition> conditions) {
        return LootConditions.possible(context, params, conditions);
    }

    /**
     * A description of what it takes to meet the condition, if there is one.
     */
    public static Optional<Component> requirement(LootContext context, LootItemCondition condition) {
        return LootConditions.requirement(context, condition);
    }

    /**
     * The loot params of breaking the block with the tool, at the origin.
     */
    public static LootParams blockParams(ServerLevel level, BlockState state, ItemStack tool) {
        return new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(BlockPos.ZERO))
                .withParameter(LootContextParams.BLOCK_STATE, state)
                .withParameter(LootContextParams.TOOL, tool)
                .create(LootContextParamSets.BLOCK);
    }

    /**
     * A context for breaking the block with the tool, without a random sequence.
     */
    public static LootContext blockContext(ServerLevel level, BlockState state, ItemStack tool) {
        return new LootContext.Builder(blockParams(level, state, tool)).create(Optional.empty());
    }

    private void walkTable(LootTable table, float multiplier, Set<ResourceKey<LootTable>> path, List<LootItemFunction> outer) {
        // The table's own functions go before those inherited from an outer entry; together with
        // emit and walkPool this yields entry, pool, table, then outer order, which expectedCount
        // applies in turn.
        List<LootItemFunction> inherited = concat(table.functions, outer);
        for (LootPool pool : table.pools) {
            walkPool(pool, multiplier, path, inherited);
        }
    }

    private void walkPool(LootPool pool, float multiplier, Set<ResourceKey<LootTable>> path, List<LootItemFunction> outer) {
        Odds poolOdds = conditions.odds(pool.conditions);
        float poolChance = poolOdds.chance() * multiplier;
        // A pool whose conditions cannot pass, or which is reached with zero multiplier, adds
        // nothing.
        if (poolChance <= 0f) {
            return;
        }

        List<Candidate> candidates = new ArrayList<>();
        for (LootPoolEntryContainer entry : pool.entries) {
            // Every top-level entry starts fully certain, and collect folds in that entry's own
            // conditions.
            collect(entry, Odds.CERTAIN, candidates);
        }

        // the total weight of the entries whose conditions are settled
        float settledWeight = 0f;
        for (Candidate candidate : candidates) {
            if (candidate.odds().certain()) {
                settledWeight += candidate.weight() * candidate.odds().chance();
            }
        }

        // Uses the mean of the roll count, which may be fractional; Math.pow accepts fractional
        // exponents.
        float rolls = expectedValue(pool.rolls);

        float[] chances = new float[candidates.size()];
        float total = 0f;
        for (int i = 0; i < candidates.size(); i++) {
            Candidate candidate = candidates.get(i);
            float effective = candidate.weight() * candidate.odds().chance();

            // the weight this entry is drawn against
            float draw = candidate.weight() + settledWeight - (candidate.odds().certain() ? effective : 0f);
            float share = draw <= 0f ? 0f : effective / draw;

            // The chance of being picked at least once across independent rolls. Example: share
            // 0.25 with 2 rolls gives 1 - 0.75² = 0.4375, then scaled by poolChance.
            chances[i] = (1f - (float) Math.pow(1f - share, rolls)) * poolChance;
            total += chances[i];
        }

        // the chances together can't exceed what the rolls of the pool allow
        float budget = rolls * poolChance;
        // When the per-entry chances add up to more than the rolls allow, they are all scaled down
        // by the same factor. Example: a total of 1.5 against a budget of 1 multiplies each chance
        // by 2/3.
        float scale = total > budget ? budget / total : 1f;

        for (int i = 0; i < candidates.size(); i++) {
            if (chances[i] <= 0f) {
                continue;
            }
            Candidate candidate = candidates.get(i);
            // The requirements of the pool and the candidate are merged into one route, and the
            // pool's functions go ahead of those inherited from outer tables.
            emit(candidate, chances[i] * scale, Odds.union(poolOdds.requirements(), candidate.odds().requirements()), path, concat(pool.functions, outer));
        }
    }

    /**
     * Flattens the tree of entries beneath a pool down to the items in it, carrying the odds of the conditions along.
     * <p>
     * The children of an alternatives block only come into play when the ones before them fail, and those of a sequence
     * depend on the ones before them passing.
     */
    private void collect(LootPoolEntryContainer entry, Odds inherited, List<Candidate> out) {
        // Folds the entry's own conditions into the inherited odds; collectWith then assumes they
        // are already included, so each entry's conditions are counted only once.
        collectWith(entry, inherited.and(conditions.odds(entry.conditions)), out);
    }

    private void collectWith(LootPoolEntryContainer entry, Odds odds, List<Candidate> out) {
        // Prunes branches that cannot pass, so candidates never carry zero odds.
        if (odds.chance() <= 0f) {
            return;
        }

        if (entry instanceof AlternativesEntry alternatives) {
            Odds remaining = odds;
            for (LootPoolEntryContainer child : alternatives.children) {
                // the children after this one are only reached when its conditions fail
                Odds childOdds = conditions.odds(child.conditions);
                collectWith(child, remaining.and(childOdds), out);

                // The next sibling is only reached when this one fails. Example: remaining 1 and a
                // child passing 0.3 leaves 0.7 for the rest; the failed child's requirements stay
                // attached to the later siblings.
                remaining = new Odds(
                        remaining.chance() * (1f - childOdds.chance()),
                        remaining.certain() && childOdds.certain(),
                        Odds.union(remaining.requirements(), childOdds.requirements())
                );
            }
        } else if (entry instanceof SequentialEntry sequential) {
            Odds running = odds;
            for (LootPoolEntryContainer child : sequential.children) {
                Odds childOdds = conditions.odds(child.conditions);
                collectWith(child, running.and(childOdds), out);
                // In a sequence, each child needs the conditions of every earlier child to pass as
                // well, so the odds only shrink along the chain.
                running = running.and(childOdds);
            }
        } else if (entry instanceof CompositeEntryBase composite) {
            // within a group every child is collected on its own
            for (LootPoolEntryContainer child : composite.children) {
                // collect is used here rather than collectWith, because these children's
                // conditions have not been folded in yet.
                collect(child, odds, out);
            }
        } else if (entry instanceof LootPoolSingletonContainer singleton) {
            collectSingleton(singleton, odds, out);
        }
    }

    private void collectSingleton(LootPoolSingletonContainer singleton, Odds odds, List<Candidate> out) {
        // Negative weights count as zero; such candidates get a share of 0 in walkPool, and emit
        // never sees them.
        float weight = Math.max(singleton.weight, 0);
        if (singleton instanceof LootItem item) {
            out.add(new Candidate(singleton, odds, weight, List.of(item.item)));
        } else if (singleton instanceof TagEntry tag) {
            List<Holder<Item>> items = tagItems(tag.tag);
            // An expanded tag becomes one candidate per member, each with the tag's full weight;
            // otherwise a single candidate credits every member with the same chance and count.
            if (tag.expand) {
                for (Holder<Item> holder : items) {
                    out.add(new Candidate(singleton, odds, weight, List.of(holder)));
                }
            } else {
                out.add(new Candidate(singleton, odds, weight, items));
            }
        } else {
            // other entries, such as dynamic ones, have nothing fixed to show
            out.add(new Candidate(singleton, odds, weight, List.of()));
        }
    }

    private static List<Holder<Item>> tagItems(TagKey<Item> tag) {
        // Copies the tag's members once per tag into an immutable list and reuses it until
        // invalidate is called.
        return TAG_ITEMS.computeIfAbsent(tag, key -> {
            List<Holder<Item>> items = new ArrayList<>();
            BuiltInRegistries.ITEM.getTagOrEmpty(key).forEach(items::add);
            return List.copyOf(items);
        });
    }

    private void emit(Candidate candidate, float chance, Set<Component> requirements, Set<ResourceKey<LootTable>> path, List<LootItemFunction> outer) {
        // The entry's own functions run before those of the pool and the tables around it.
        List<LootItemFunction> functions = concat(candidate.entry().functions, outer);

        // a nested entry yields the drops of the table it points at
        if (candidate.entry() instanceof NestedLootTable nested) {
            // The entry's chance becomes the multiplier for every pool of the nested table, and
            // its functions ride along to run after that table's own.
            walkNested(nested, chance, path, functions);
            return;
        }

        // The count is worked out once per candidate, so every item of a non-expanded tag gets the
        // same expected count.
        float count = expectedCount(functions);
        for (Holder<Item> holder : candidate.items()) {
            // When several routes reach the same item, they merge in one Accumulator.
            drops.computeIfAbsent(holder.value(), i -> new Accumulator()).add(chance, count, requirements);
        }
    }

    private void walkNested(NestedLootTable nested, float multiplier, Set<ResourceKey<LootTable>> path, List<LootItemFunction> outer) {
        // Depth limits a single chain, including inline tables that have no key to detect cycles
        // with; nestedVisits limits the whole walk.
        if (depth >= MAX_DEPTH || nestedVisits >= MAX_NESTED_VISITS) {
            return;
        }
        depth++;
        nestedVisits++;

        // The contents are either a key, which is looked up and checked against the path, or an
        // inline table, which is walked directly.
        nested.contents
                .ifLeft(key -> {
                    if (path.add(key)) {
                        walkTable(level.getServer().reloadableRegistries().getLootTable(key), multiplier, path, outer);
                        path.remove(key);
                    }
                })
                .ifRight(table -> walkTable(table, multiplier, path, outer));

        depth--;
    }

    private List<LootDrop> build() {
        List<LootDrop> result = new ArrayList<>(drops.size());
        this.drops.forEach((item, accumulator) -> {
            // the shown stack holds the rounded expected count, at least one
            int count = Math.max(1, Math.round(accumulator.expectedCount()));
            result.add(new LootDrop(new ItemStack(item, count), accumulator.chance(), accumulator.expectedCount(), accumulator.requirement()));
        });
        // Sorts by chance, highest first.
        result.sort(Comparator.comparingDouble(LootDrop::chance).reversed());
        return result;
    }

    /**
     * When one side is empty, the other list is returned as it is rather than copied; the callers
     * in this class only read the result.
     */
    private static List<LootItemFunction> concat(List<LootItemFunction> first, List<LootItemFunction> second) {
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        List<LootItemFunction> all = new ArrayList<>(first);
        all.addAll(second);
        return all;
    }

    private float expectedCount(List<LootItemFunction> functions) {
        float count = 1f;
        for (LootItemFunction function : functions) {
            // a function whose conditions cannot pass is skipped
            if (function instanceof LootItemConditionalFunction conditional && conditions.odds(conditional.predicates).chance() <= 0f) {
                continue;
            }
            if (function instanceof SetItemCountFunction setCount) {
                float value = expectedValue(setCount.value);
                // Example: setting a uniform 1..3 gives 2, and a later add of a constant 1 makes
                // it 3.
                count = setCount.add ? count + value : value;
            } else if (function instanceof ApplyBonusCount bonus) {
                count = applyBonus(bonus, count);
            } else if (function instanceof EnchantedCountIncreaseFunction increase) {
                count = applyIncrease(increase, count);
            } else if (function instanceof LimitCount limit) {
                count = applyLimit(limit, count);
            }
        }
        return count;
    }

    private float applyBonus(ApplyBonusCount bonus, float count) {
        // Without a tool, no enchantment bonus applies.
        if (conditions.tool() == null) {
            return count;
        }
        int level = conditions.toolEnchantmentLevel(bonus.enchantment);

        if (bonus.formula instanceof ApplyBonusCount.BinomialWithBonusCount binomial) {
            // The binomial mean. Example: level 2 with 1 extra round at probability 0.5 adds 1.5.
            return count + (level + binomial.extraRounds()) * binomial.probability();
        }
        if (bonus.formula instanceof ApplyBonusCount.UniformBonusCount uniform) {
            // The bonus is uniform from 0 to multiplier × level, so its mean is half of that.
            // Example: multiplier 1 at level 3 adds 1.5.
            return count + uniform.bonusMultiplier() * level / 2f;
        }
        if (bonus.formula instanceof ApplyBonusCount.OreDrops && level > 0) {
            // the expected multiplier of the ore drops formula
            return count * (1f + level * (level + 1) / 2f / (level + 2));
        }
        return count;
    }

    private float applyIncrease(EnchantedCountIncreaseFunction increase, float count) {
        int level = conditions.attackerEnchantmentLevel(increase.enchantment);
        if (level == 0) {
            return count;
        }
        // Rounds level × mean before adding it. Example: level 2 with a uniform 0..1 value adds
        // round(1.0) = 1; a positive limit then caps the total.
        float grown = count + Math.round(level * expectedValue(increase.value));
        return increase.limit > 0 ? Math.min(grown, increase.limit) : grown;
    }

    /**
     * A limit can only be applied with a context; without one the count is kept.
     */
    private float applyLimit(LimitCount limit, float count) {
        LootContext context = conditions.context();
        // The clamp works on the rounded count, so the result is whole. Example: 2.6 becomes 3
        // before limiting.
        return context == null ? count : limit.limiter.clamp(context, Math.round(count));
    }

    /**
     * The mean of constant, uniform and binomial providers; anything else counts as one.
     */
    public static float expectedValue(NumberProvider provider) {
        if (provider instanceof ConstantValue constant) {
            return constant.value();
        }
        if (provider instanceof UniformGenerator uniform) {
            // Providers nest, so the bounds are averaged recursively. Example: uniform from a
            // constant 2 to a constant 6 gives 4.
            return (expectedValue(uniform.min()) + expectedValue(uniform.max())) / 2f;
        }
        if (provider instanceof BinomialDistributionGenerator binomial) {
            // The binomial mean is n × p. Example: n 3 and p 0.5 give 1.5.
            return expectedValue(binomial.n()) * expectedValue(binomial.p());
        }
        return 1f;
    }

    /**
     * The entry is kept so that emit can read its functions and spot nested tables; an empty item
     * list means emit credits nothing.
     */
    private record Candidate(LootPoolSingletonContainer entry, Odds odds, float weight, List<Holder<Item>> items) {
    }

    /**
     * Combines the routes to one item as independent events: its chance is one minus the product
     * of the miss chances. Example: two routes at 0.5 each give 0.75.
     */
    private static final class Accumulator {
        private final List<Set<Component>> routes = new ArrayList<>();
        private float missChance = 1f;
        private float weightedCount;
        private boolean unconditional;

        private void add(float chance, float count, Set<Component> requirements) {
            missChance *= 1f - chance;
            // Sums chance × count, so expectedCount is the expected amount given that the item
            // drops at all. Example: two 0.5 routes of 2 items each give 2 / 0.75 ≈ 2.67.
            weightedCount += chance * count;

            if (requirements.isEmpty()) {
                // A single route with no requirements makes the item obtainable without any, so
                // the tooltip shows none.
                unconditional = true;
            } else if (!routes.contains(requirements)) {
                routes.add(requirements);
            }
        }

        private float chance() {
            return 1f - missChance;
        }

        private float expectedCount() {
            float chance = chance();
            return chance <= 0f ? 0f : weightedCount / chance;
        }

        /**
         * At least one route has to be taken to obtain it, and every condition within a route has to be met.
         */
        private Optional<Component> requirement() {
            if (unconditional || routes.isEmpty()) {
                return Optional.empty();
            }

            // Joins the conditions within each route with commas, then joins the routes with the
            // translated "or" text.
            List<Component> alternatives = routes.stream().map(route -> ComponentUtils.formatList(route, Component.literal(", "))).toList();
            return Optional.of(ComponentUtils.formatList(alternatives, Component.translatable("jeistuff.tooltip.or")));
        }
    }
}
