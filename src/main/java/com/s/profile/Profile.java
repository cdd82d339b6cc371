package com.s.profile;

import org.jetbrains.annotations.NotNull;

/**
 * The reader profile requests are built for: the key of the message builder registry.
 */
public final class Profile {
    @NotNull
    public final String name;

    public Profile(@NotNull String name) {
        this.name = name;
    }
}
