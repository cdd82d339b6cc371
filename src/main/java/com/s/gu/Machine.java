package com.s.gu;

/**
 * The work a transition carries.
 */
public interface Machine {
    void invoke();
}
