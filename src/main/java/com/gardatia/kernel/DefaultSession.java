package com.gardatia.kernel;

import com.s.bytes.ByteString;

import org.jetbrains.annotations.NotNull;

/**
 * The result of a reader session step: whether it succeeded and the data it gave.
 */
public final class DefaultSession {
    private final boolean successful;
    @NotNull
    private final ByteString content;

    public DefaultSession(boolean successful, @NotNull ByteString content) {
        this.successful = successful;
        this.content = content;
    }

    public final boolean isSuccessful() {
        return successful;
    }

    @NotNull
    public final ByteString content() {
        return content;
    }
}
