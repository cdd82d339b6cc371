package com.s.api;

/**
 * The terminal's transaction parameters the SDK is built with.
 */
public interface TransactionParameters {
}
