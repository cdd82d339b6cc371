package hashing;

/**
 * The hash step of the generated hashCode methods: adds one field's hash to the running result and
 * multiplies by the factor (31), so the next field's hash can be added.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }
}
