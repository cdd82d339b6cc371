/*
 * Tests code points for the character classes the format rules use, with the class chosen by a
 * kind constant passed at construction.
 */
package com.s.hs;

import java.util.function.IntPredicate;

public final class CharPredicate implements IntPredicate {
    public static final int DIGIT = 2;
    public static final int ALPHABET = 0;
    public static final int ALPHABET_DIGIT = 1;
    public final int kind;

    public CharPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(int prop) {
        switch (this.kind) {
            case ALPHABET :
                 return Character.isAlphabetic(prop);
            case ALPHABET_DIGIT :
                return Character.isLetterOrDigit(prop);
        }
        // DIGIT and any unrecognised kind fall through to Character.isDigit, which also accepts
        // non-ASCII Unicode digits.
        return Character.isDigit(prop);
    }
}
