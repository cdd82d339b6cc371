package app.ui.hooks;

/**
 * Mutable holder for three ints; every field starts at zero.
 */
public final class IntTriple {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
}
