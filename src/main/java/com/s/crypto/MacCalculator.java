package com.s.crypto;

/**
 * Computes the check value (hash) of the first length bytes of data.
 */
public interface MacCalculator {
    byte[] calculate(byte[] data, int length);
}
