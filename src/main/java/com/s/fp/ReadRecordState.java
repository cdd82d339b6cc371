package com.s.fp;

import com.s.config.ReaderConfig;
import com.s.flowbase.ReaderFlowState;
import com.s.identity.Identifier;
import com.s.identity.IdentifierScope;
import com.s.kernel.KernelConfig;
import com.s.kernel.KernelListener;
import com.s.record.RecordPointer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The state of the READ RECORD flow: its two states (the entry and the reading), the message types
 * they handle, and the record last asked for.
 */
final class ReadRecordState extends ReaderFlowState {
    @NotNull
    final KernelConfig kernelConfig;
    @NotNull
    final ReadRecordStates states;
    @NotNull
    final KernelListener kernelListener;
    @NotNull
    final Route route = new Route(new Identifier(IdentifierScope.getDefault(), "Emv Read Record Entry"),
            new Identifier(IdentifierScope.getDefault(), "Emv Read Record Reading"));
    @Nullable
    RecordPointer recordPointer;

    ReadRecordState(@NotNull ReaderConfig config, @NotNull KernelConfig kernelConfig, @NotNull ReadRecordStates states,
            @NotNull KernelListener kernelListener) {
        super(config);
        this.kernelConfig = kernelConfig;
        this.states = states;
        this.kernelListener = kernelListener;
    }

    /** The flow's first state and the state it reads in. */
    static final class Route {
        @NotNull
        private final Identifier from;
        @NotNull
        private final Identifier to;

        Route(@NotNull Identifier from, @NotNull Identifier to) {
            this.from = from;
            this.to = to;
        }

        @NotNull
        Identifier from() {
            return from;
        }

        @NotNull
        Identifier to() {
            return to;
        }
    }
}
