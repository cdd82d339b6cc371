package com.sdk.dispatch;

/**
 * Whether a component handles its messages on the sender's thread (SYNC) or on the dispatcher's (ASYNC).
 */
public enum ExecutionMode {
    SYNC,
    ASYNC
}
