package com.s.hb;

/**
 * A message the current state of a state machine has no handler for.
 */
public final class TransitionException extends Exception {
    public TransitionException(String message) {
        super(message);
    }
}
