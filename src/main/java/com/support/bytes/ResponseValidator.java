package com.support.bytes;

/**
 * Says whether a card answer is one to parse as content.
 */
public interface ResponseValidator<T> {
    boolean isValid(T answer);
}
