package com.s.builder;

import com.gardatia.kernel.DeviceMap;
import com.s.command.Command;
import com.sdk.ids.StateId;
import com.s.message.ProcessMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds a flow's commands to the card; the card's answer comes back as a message of type replyTo.
 */
public final class MessageBuilder {
    @NotNull
    public final ProcessMessage command(@NotNull Command command, @NotNull StateId replyTo, @Nullable Object context,
            @NotNull DeviceMap tags) {
        return new ProcessMessage(replyTo, context, command, tags, false, null);
    }
}
