/*
 * Turns a color state list's default color into an uppercase six-digit hex string with the alpha
 * byte masked off, so 0x801A2B3C gives #1A2B3C.
 */
package com.s.ku;

import android.content.res.ColorStateList;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ColorFormat {
    @NotNull
    public static final String toHex(@NotNull ColorStateList colorStateList) {
        return String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(colorStateList.getDefaultColor() & 16777215)}, 1));
    }
}
