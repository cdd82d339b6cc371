/*
 * Pairs a command with an optional display name. The no-argument constructor leaves the name null,
 * and READ_RECORD is one shared, ready-made instance.
 */
package com.s.command;

import org.jetbrains.annotations.Nullable;

/**
 * A named command.
 */
public class Command {
    public static final Command READ_RECORD = new Command("READ RECORD");

    @Nullable
    private final String commandName;

    public Command() {
        this(null);
    }

    public Command(@Nullable String commandName) {
        this.commandName = commandName;
    }

    @Nullable
    public final String getCommandName() {
        return commandName;
    }
}
