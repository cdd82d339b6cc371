package com.s.tracing;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

/**
 * Traces one component of a module at a version; the log tag is "module/component".
 */
public final class ComponentTracer {
    @NotNull
    private final String tag;
    @NotNull
    private final String version;

    private ComponentTracer(@NotNull String tag, @NotNull String version) {
        this.tag = tag;
        this.version = version;
    }

    @NotNull
    public static ComponentTracer create(@NotNull String module, @NotNull String component, @NotNull String version) {
        return new ComponentTracer(module + "/" + component, version);
    }

    public final void trace(@NotNull String message) {
        Log.d(tag, version + " " + message);
    }
}
