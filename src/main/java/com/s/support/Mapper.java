/*
 * Maps an element through a stored function; the KProperty argument of apply is ignored.
 */
package com.s.support;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class Mapper<E, K> {
    private final Function1<E, K> transform;

    public Mapper(@NotNull Function1<? super E, ? extends K> function) {
        // The unchecked cast drops the wildcards, which holds because the function only consumes E
        // and produces K.
        this.transform = (Function1<E, K>) function;
    }

    public final K apply(E element, @NotNull KProperty property) {
        return transform.invoke(element);
    }
}
