package com.sdk.crypto;

import com.sdk.dispatch.StateContext;
import com.sdk.host.CryptoProvider;

/**
 * The crypto component's state: the host's cipher.
 */
public final class CryptoContext implements StateContext {
    public final CryptoProvider cipher;

    public CryptoContext(CryptoProvider cipher) {
        this.cipher = cipher;
    }
}
