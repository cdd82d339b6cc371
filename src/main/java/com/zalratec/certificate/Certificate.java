package com.zalratec.certificate;

/**
 * A public key certificate recovered from the card and checked.
 */
public interface Certificate {
    /**
     * The certified public key's modulus.
     */
    byte[] getRecoveredBuffer();

    int getKeyLength();

    byte[] getSerialNumber();

    /**
     * The certified public key's exponent.
     */
    byte[] getRecoveredData();
}
