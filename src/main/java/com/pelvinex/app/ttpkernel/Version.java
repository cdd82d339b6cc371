package com.pelvinex.app.ttpkernel;

import java.nio.charset.StandardCharsets;

/**
 * The kernel wrapper's version, as the kernel data reports it.
 */
public final class Version {
    private static final String VERSION = "1.0";

    private Version() {
    }

    public static byte[] getVersion() {
        return VERSION.getBytes(StandardCharsets.US_ASCII);
    }
}
