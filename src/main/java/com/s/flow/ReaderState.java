package com.s.flow;

/**
 * The data a reader flow's state machine works on.
 */
public interface ReaderState {
}
