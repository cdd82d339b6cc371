package numeric;

public final class IntOps {
    /**
     * a * factor + b + c.
     */
    public static int combine(int a, int factor, int b, int c) {
        return a * factor + b + c;
    }
}
