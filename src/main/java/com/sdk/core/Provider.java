package com.sdk.core;

/**
 * Where a component takes values of type {@code T} from.
 */
public interface Provider<T> {
}
