package com.talrolio.mpos.sdk.security;

/**
 * A hash function of the offline data authentication.
 */
public interface Hasher {
}
