/*
 * Defines a command type that only forwards an optional command name to the base `Command`
 * constructors.
 */
package com.s.commands;

import com.s.command.Command;

import org.jetbrains.annotations.Nullable;

public final class SimpleCommand extends Command {
    public SimpleCommand() {
        super();
    }

    public SimpleCommand(@Nullable String commandName) {
        super(commandName);
    }
}
