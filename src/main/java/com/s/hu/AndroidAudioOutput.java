/*
 * AudioOutput implementation that holds the Android Context passed to its constructor and declares
 * no methods of its own.
 */
package com.s.hu;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class AndroidAudioOutput implements AudioOutput {
    @NotNull
    private final Context context;

    public AndroidAudioOutput(@NotNull Context context) {
        this.context = context;
    }
}
