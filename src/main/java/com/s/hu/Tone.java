package com.s.hu;

import android.media.AudioFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * A generated tone: its PCM samples, their format and how long they play.
 */
public final class Tone {
    @NotNull
    public final AudioFormat format;
    public final long duration;
    @NotNull
    public final byte[] pcm;

    public Tone(@NotNull AudioFormat format, long duration, @NotNull byte[] pcm, DefaultConstructorMarker marker) {
        this.format = format;
        this.duration = duration;
        this.pcm = pcm;
    }
}
