package com.s.cr;

import com.s.usagecontrol.ApplicationUsageControl;

import org.jetbrains.annotations.NotNull;

/**
 * The input of the per-type usage control step: whether the card's issuer country is the
 * terminal's (domestic), and the card's application usage control.
 */
public final class ReceiptSettings {
    public final boolean useAlternate;
    @NotNull
    public final ApplicationUsageControl settings;

    public ReceiptSettings(boolean useAlternate, @NotNull ApplicationUsageControl settings) {
        this.useAlternate = useAlternate;
        this.settings = settings;
    }
}
