package com.pelvinex.app.ttpkernel;

import java.io.IOException;

/**
 * The contactless card in the field, as the host's NFC reader gives it to the kernel.
 */
public interface NfcTransceiver {
    boolean isCardPresent();

    /**
     * Sends one command APDU and returns the card's answer (data and status word).
     */
    byte[] transceive(byte[] command) throws IOException;
}
