// Stands in for the code obfuscator's runtime (not in the tree): the shared state its static string
// decoders lock and step through (the position in the text, the current pair of characters and their
// rows and columns in the substitution table).
package com.s.crypto;

public final class CipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
