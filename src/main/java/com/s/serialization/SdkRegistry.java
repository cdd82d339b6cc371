package com.s.serialization;

/**
 * The SDKs a session has registered.
 */
public final class SdkRegistry {
}
