package com.sdk.state;

/**
 * A component's state machine, as its message handlers get it.
 */
public interface State {
    /** Marks the message in hand as handled. */
    void markHandled();
}
