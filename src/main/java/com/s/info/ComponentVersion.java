/*
 * Holds a module, component and version, made only through of, and prints them as module, slash,
 * component, space, version.
 */
package com.s.info;

import org.jetbrains.annotations.NotNull;

/**
 * The module, component and version a class reports under.
 */
public final class ComponentVersion {
    @NotNull
    private final String module;
    @NotNull
    private final String component;
    @NotNull
    private final String version;

    /**
     * Private, so instances come only from of.
     */
    private ComponentVersion(@NotNull String module, @NotNull String component, @NotNull String version) {
        this.module = module;
        this.component = component;
        this.version = version;
    }

    @NotNull
    public static ComponentVersion of(@NotNull String module, @NotNull String component, @NotNull String version) {
        return new ComponentVersion(module, component, version);
    }

    @NotNull
    @Override
    public String toString() {
        // For example, of(m, c, v) prints "m/c v", with no quoting or escaping of the parts.
        return module + "/" + component + " " + version;
    }
}
