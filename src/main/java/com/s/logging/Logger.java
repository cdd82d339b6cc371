package com.s.logging;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

/**
 * Logs for one component of a module at a version; the log tag is "module/component".
 */
public final class Logger {
    @NotNull
    private final String tag;
    @NotNull
    private final String version;

    private Logger(@NotNull String tag, @NotNull String version) {
        this.tag = tag;
        this.version = version;
    }

    @NotNull
    public static Logger create(@NotNull String module, @NotNull String component, @NotNull String version) {
        return new Logger(module + "/" + component, version);
    }

    public final void log(@NotNull String message) {
        Log.d(tag, version + " " + message);
    }
}
