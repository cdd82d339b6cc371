package com.s.fp;

import com.s.config.ReaderConfig;
import com.s.flowbase.ReaderFlowState;
import com.sdk.ids.StateId;
import com.sdk.ids.IdGenerator;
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
    final Route route = new Route(new StateId(IdGenerator.generate(), "Emv Read Record Entry"),
            new StateId(IdGenerator.generate(), "Emv Read Record Reading"));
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
        private final StateId from;
        @NotNull
        private final StateId to;

        Route(@NotNull StateId from, @NotNull StateId to) {
            this.from = from;
            this.to = to;
        }

        @NotNull
        StateId from() {
            return from;
        }

        @NotNull
        StateId to() {
            return to;
        }
    }
}
