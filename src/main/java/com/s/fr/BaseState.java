package com.s.fr;

import com.s.settings.Settings;
import com.sdk.dispatch.StateContext;
import com.sdk.ids.StateId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The state a component's state machine works on; its settings are read at each use, so a change applies
 * to the next request.
 */
public class BaseState implements StateContext {
    @NotNull
    public Settings settings;
    /** Where the component sends on what it is handed: the builder's id and the receiver's. */
    @Nullable
    public Route route;

    public BaseState(@NotNull Settings settings) {
        this.settings = settings;
    }

    /** The id a component's message builder is registered under and the state id its messages go to. */
    public static final class Route {
        @NotNull
        private final StateId handlerId;
        @NotNull
        private final StateId targetId;

        public Route(@NotNull StateId handlerId, @NotNull StateId targetId) {
            this.handlerId = handlerId;
            this.targetId = targetId;
        }

        @NotNull
        public StateId handlerId() {
            return handlerId;
        }

        @NotNull
        public StateId targetId() {
            return targetId;
        }
    }
}
