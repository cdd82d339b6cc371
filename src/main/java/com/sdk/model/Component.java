package com.sdk.model;

/**
 * A named part of the SDK (TlvEncoder: one encoder per data object, its name, its TLV source and the
 * TLV it builds from an input).
 */
public interface Component {
}
