package com.s.flow;

/**
 * The owner of a reader flow, told when a message fails in the flow's state machine.
 */
public interface FlowCallback {
    void onError(Exception exception);
}
