package com.s.core;

/**
 * Holds card data that is wiped once it is no longer needed.
 */
public interface Clearable {
    void clear();
}
