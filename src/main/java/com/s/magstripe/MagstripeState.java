package com.s.magstripe;

import com.s.config.ReaderConfig;
import com.s.flowbase.ReaderFlowState;

import org.jetbrains.annotations.NotNull;

/**
 * The state of a reader flow for a card that asks for mag-stripe mode.
 */
final class MagstripeState extends ReaderFlowState {
    MagstripeState(@NotNull ReaderConfig config) {
        super(config);
    }
}
