// Stand-in for DataFixerUpper: a value of two kinds.
package com.mojang.datafixers.util;

import java.util.function.Consumer;

public record Either<L, R>(L left, R right) {
    public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null); }
    public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value); }
    public Either<L, R> ifLeft(Consumer<? super L> consumer) {
        // Null values are skipped; DataFixerUpper calls for any Left or Right.
        if (left != null) {
            consumer.accept(left);
        }
        return this;
    }
    public Either<L, R> ifRight(Consumer<? super R> consumer) {
        if (right != null) {
            consumer.accept(right);
        }
        return this;
    }
}
