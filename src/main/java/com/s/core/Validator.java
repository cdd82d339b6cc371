/*
 * Tests any Object for validity, whatever the type parameter is.
 */
package com.s.core;

public interface Validator<T> {
    boolean isValid(Object value);
}
