// Stands in for the code obfuscator's runtime (not in the tree): the shared state its static string
// decoders lock and step through (the position in the table, the current and previous character, the count).
package com.s.crypto;

public final class StreamCipherState {
    public static final Object lock = new Object();
    public static int position;
    public static char current;
    public static char previous;
    public static int count;
}
