/*
 * Decides whether an integer, here a data length, is acceptable.
 */
package com.s.hs;

public interface IntMatcher {
    boolean matches(int value);
}
