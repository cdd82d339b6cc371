/*
 * Exposes one shared Holder through an interface constant, created once because its constructor is
 * private.
 */
package com.s.registry;

import org.jetbrains.annotations.NotNull;

public interface Singletons {
    @NotNull
    Holder holder = Holder.instance;

    final class Holder {
        static final Holder instance = new Holder();
        private Holder() {}
    }
}
