package com.s.fr;

import com.s.settings.Settings;

import org.jetbrains.annotations.NotNull;

/**
 * The state a component's state machine works on; its settings are read at each use, so a change applies
 * to the next request.
 */
public class BaseState {
    @NotNull
    public Settings settings;

    public BaseState(@NotNull Settings settings) {
        this.settings = settings;
    }
}
