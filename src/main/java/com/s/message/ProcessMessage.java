package com.s.message;

import com.gardatia.kernel.DeviceMap;
import com.s.command.Command;
import com.sdk.ids.StateId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A message between a process, its reader flows and the card: its type (the state or process it
 * goes to), the process context, and what it carries — a command with its data objects, a result's
 * data objects, the card's answer (bytes with the status word, or a Failure) or an ErrorPayload.
 */
public final class ProcessMessage {
    @NotNull
    public final StateId type;
    @Nullable
    public final Object context;
    @Nullable
    public final Command command;
    @Nullable
    public final DeviceMap tags;
    public final boolean finished;
    @Nullable
    public final Object payload;

    public ProcessMessage(@NotNull StateId type, @Nullable Object context, @Nullable Command command,
            @Nullable DeviceMap tags, boolean finished, @Nullable Object payload) {
        this.type = type;
        this.context = context;
        this.command = command;
        this.tags = tags;
        this.finished = finished;
        this.payload = payload;
    }
}
