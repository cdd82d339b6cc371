package com.sdk.host;

/**
 * The host's cipher, as the SDK's crypto component runs data through it.
 */
public interface CryptoProvider {
    byte[] process(byte[] data);
}
