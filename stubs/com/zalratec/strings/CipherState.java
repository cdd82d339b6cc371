// Stands in for the code obfuscator's runtime (not in the tree): the shared state its static string
// decoders lock and step through (the position in the text, the current character and the rotation).
package com.zalratec.strings;

public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
}
