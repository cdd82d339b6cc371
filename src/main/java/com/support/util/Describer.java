package com.support.util;

import com.shared.util.ToStringHelper;

import org.jetbrains.annotations.NotNull;

/**
 * toString of data classes, handed on to ToStringHelper.
 */
public final class Describer {
    @NotNull
    public static String describe(@NotNull Object value) {
        return ToStringHelper.describe(value);
    }
}
