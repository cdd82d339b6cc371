package com.s.gporesult;

import com.talrolio.mpos.sdk.transaction.processing.a_2;
import com.sdk.gpo.GetProcessingOptionsResponse;

import org.jetbrains.annotations.NotNull;

/**
 * The GET PROCESSING OPTIONS answer, with the pre-processing indicators of the combination it was
 * sent for.
 */
public final class GpoResult {
    @NotNull
    public final GetProcessingOptionsResponse response;

    @NotNull
    public final a_2 processingOptions;

    public GpoResult(@NotNull GetProcessingOptionsResponse response, @NotNull a_2 processingOptions) {
        this.response = response;
        this.processingOptions = processingOptions;
    }
}
