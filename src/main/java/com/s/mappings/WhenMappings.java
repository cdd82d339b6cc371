/*
 * Builds two lookup tables indexed by the position of `As` constants, for switch statements over
 * `As` to use. The first table maps `As.N` to 1 and `As.CN` to 2. The second maps only `As.N` to
 * 1. Each constant's position comes from a reflective call on a method name produced by
 * `decodeString`, so `initLookup` must fill `lookupBytes` before any decoding. Reflective failures
 * are unwrapped to their cause and rethrown unchecked through `rethrow`.
 */
package com.s.mappings;

import com.talrolio.mpos.sdk.core.emv.tlv.As;

public final class WhenMappings {
    /**
     * Stays null until `initLookup` runs; `decodeString` reads its step values from here.
     */
    private static byte[] lookupBytes = null;
    private static int lookupOffset = 0;
    public static final int[] $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As;
    public static final int[] $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As$;

    // Each constant's index is read through a method whose name is decoded at runtime.
    static {
        try {
            initLookup();
            // The table is sized to the number of constants so any position fits; entries left at
            // 0 match no case label.
            $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As = new int[As.values().length];
            As n = As.N;
            byte zero = (byte) 0;
            int nIndex;
            try {
                Object[] target = new Object[1];
                decodeString(zero, zero, zero, target);
                nIndex = (Integer) As.class.getMethod((String) target[0], (Class<?>[]) null)
                        .invoke(n, (Object[]) null);
            } catch (Throwable e) {
                // `Method.invoke` wraps anything the target throws in an
                // `InvocationTargetException`, so the cause is rethrown to surface the original
                // exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As[nIndex] = 1;
            As cn = As.CN;
            int cnIndex;
            try {
                Object[] target = new Object[1];
                decodeString(zero, zero, zero, target);
                cnIndex = (Integer) As.class.getMethod((String) target[0], (Class<?>[]) null)
                        .invoke(cn, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As[cnIndex] = 2;
            // A separate table, so it can hold different case numbers for the same constants.
            $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As$ = new int[As.values().length];
            int secondNIndex;
            try {
                Object[] target = new Object[1];
                decodeString(zero, zero, zero, target);
                secondNIndex = (Integer) As.class.getMethod((String) target[0], (Class<?>[]) null)
                        .invoke(n, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            $SwitchMap$com$discover$mpos$sdk$core$emv$tlv$As$[secondNIndex] = 1;
        } catch (Throwable undeclared) {
            // Declaring `rethrow` with a return type lets this be written as a `throw`, which lets
            // checked throwables escape the static initializer.
            throw rethrow(undeclared);
        }
    }

    public static void initLookup() {
        lookupBytes = new byte[]{};
        lookupOffset = 227;
    }

    /**
     * Builds a byte buffer of `size * 3 + 7` entries into `target[0]`. Each entry is a running
     * value that starts from `offset` and is moved by one byte of `lookupBytes` per step.
     */
    private static void decodeString(byte secondSize, byte size, byte offset, Object[] target) {
        byte[] bytes = lookupBytes;
        // With `size` 0 the buffer is 7 bytes long and the loop writes positions 0 through 6.
        int index = size * 3;
        int from = 111 - offset * 3;
        int lengthOffset = 3 - secondSize * 3;
        byte[] result = new byte[index + 7];
        int length = index + 6;
        int i = 0;
        if (bytes == null) {
            from = from + length - 1;
        } else {
            i = 0;
        }
        while (true) {
            lengthOffset++;
            // The slot is written before the end test, so the final position `length` is filled
            // too.
            result[i] = (byte) from;
            if (i == length) {
                // The `String(byte[], int hibyte)` constructor turns each byte into a char whose
                // upper byte is 0.
                target[0] = new String(result, 0);
                return;
            }
            from = from + bytes[lengthOffset] - 1;
            i++;
        }
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so this cast is never checked and checked exceptions pass
        // through undeclared.
        throw (T) thrown;
    }
}
