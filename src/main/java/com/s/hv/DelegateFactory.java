package com.s.hv;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Creates the ContentDelegate for a provider's context.
 */
public interface DelegateFactory {
    /**
     * DelegatingProvider passes its getContext(), which is null before the provider is attached.
     */
    @NotNull
    ContentDelegate create(@NotNull Context context);
}
