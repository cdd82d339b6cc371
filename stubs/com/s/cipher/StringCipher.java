// Stands in for the code obfuscator's runtime (not in the tree): the shared state its static string
// decoders lock and step through (the position in the text and the offset of the current character).
// Its key transform is part of the hidden string decoder, whose key material is not present, so it fails.
package com.s.cipher;

import com.s.eh.CipherKit;

public final class StringCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    public static char[] decode(long key, char[] text, int shift) {
        return CipherKit.transform(key, text, shift);
    }
}
