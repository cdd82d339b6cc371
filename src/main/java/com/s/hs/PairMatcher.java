/*
 * Accepts a length only when it equals one of two exact values, which FormatRule chooses for colon
 * formats such as "b8:16"; the static counter and cached figure are shared by all instances.
 */
package com.s.hs;

public class PairMatcher implements IntMatcher {
    public static int callCount;
    public static int cachedTotalMemory;
    /**
     * Both values are stored as given, and their order does not matter.
     */
    private final int first, second;
    public PairMatcher(int first, int second){
        this.first = first;
        this.second = second;
    }

    // Re-reads the runtime's total memory once every 7386225 calls, otherwise returns the cached value.
    public static int sampleTotalMemory() {
        int count = callCount;
        int remainder = count % 7386225;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedTotalMemory;
        }
        return cachedTotalMemory = (int) Runtime.getRuntime().totalMemory();
    }

    @Override
    public boolean matches(int value) {
        // Values between the two, such as 12 for 8 and 16, are rejected.
        return (value == first || value==second);
    }
}
