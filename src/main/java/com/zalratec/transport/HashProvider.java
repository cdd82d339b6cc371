package com.zalratec.transport;

import com.s.crypto.MacCalculator;

/**
 * The hash (SHA-1) certificates are checked with, handed in by the host.
 */
public interface HashProvider extends MacCalculator {
}
