package com.s.settings;

import com.s.profile.Profile;

import org.jetbrains.annotations.Nullable;

/**
 * A component's settings: the reader profile its requests are built for (none by default).
 */
public final class Settings {
    @Nullable
    private final Profile profile;

    public Settings() {
        this(null);
    }

    public Settings(@Nullable Profile profile) {
        this.profile = profile;
    }

    @Nullable
    public final Profile getProfile() {
        return profile;
    }
}
