package com.s.store;

import com.gardatia.kernel.DeviceMap;

import org.jetbrains.annotations.NotNull;

/**
 * The kernel's data for one transaction as its reader flows see it: its own data objects (flags,
 * AFL, TVR, ...), the card's data objects it keeps by tag, the terminal's configuration, the data
 * objects read from the card's answers, and the builder of its error data.
 */
public final class KernelSession {
    @NotNull
    private final TagStore kernelTags;
    @NotNull
    private final TagStore sdkConnection;
    @NotNull
    private final TagStore terminalTags;
    @NotNull
    private final DeviceMap cardData;
    @NotNull
    public final ErrorTagBuilder errorBuilder = new ErrorTagBuilder();

    public KernelSession(@NotNull TagStore kernelTags, @NotNull TagStore sdkConnection, @NotNull TagStore terminalTags,
            @NotNull DeviceMap cardData) {
        this.kernelTags = kernelTags;
        this.sdkConnection = sdkConnection;
        this.terminalTags = terminalTags;
        this.cardData = cardData;
    }

    @NotNull
    public final TagStore getKernelTags() {
        return kernelTags;
    }

    @NotNull
    public final TagStore getSdkConnection() {
        return sdkConnection;
    }

    @NotNull
    public final TagStore getTerminalTags() {
        return terminalTags;
    }

    @NotNull
    public final DeviceMap getCardData() {
        return cardData;
    }
}
