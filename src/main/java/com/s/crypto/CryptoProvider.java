package com.s.crypto;

/**
 * The host's cryptography, handed in to the kernel.
 */
public interface CryptoProvider extends MacCalculator {
}
