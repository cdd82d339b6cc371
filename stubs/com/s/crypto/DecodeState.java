// Stands in for the code obfuscator's runtime (not in the tree): the shared state its static string
// decoders lock and step through (the seed, the position in the text, its length and the last key character).
package com.s.crypto;

public final class DecodeState {
    public static final Object lock = new Object();
    public static int seed;
    public static int index;
    public static int length;
    public static char lastChar;
}
