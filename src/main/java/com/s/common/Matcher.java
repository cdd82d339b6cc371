package com.s.common;

/**
 * Tells whether a value matches.
 */
public interface Matcher<T> {
    boolean matches(T value);
}
