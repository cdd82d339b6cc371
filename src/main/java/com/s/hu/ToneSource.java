package com.s.hu;

import org.jetbrains.annotations.NotNull;

/**
 * Generates a tone as PCM data
 */
public interface ToneSource {

    /**
     * SineToneSource reads rollout as a Duration, price as hertz, stubResolved as volume 0–1.
     */
    @NotNull
    Tone generate(long rollout, double price, float stubResolved);
}
