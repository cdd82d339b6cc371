package com.sdk.model;

/**
 * What a component works on: its input data of type {@code Data}.
 */
public interface Input<Data> {
}
