package com.sdk.dispatch;

/**
 * The data a component's state machine works on.
 */
public interface StateContext {
}
