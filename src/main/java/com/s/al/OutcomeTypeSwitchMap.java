package com.s.al;

import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;

/** Maps outcome types to the case numbers used when routing outcomes. */
public final class OutcomeTypeSwitchMap {
    private static byte[] encoded = null;
    private static int encodedSeed = 0;
    public static final int[] $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType;

    static {
        try {
            initEncoded();
            $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType = new int[OutcomeType.values().length];
            OutcomeType type = OutcomeType.TRY_AGAIN;
            byte first = (byte) 0;
            byte second = (byte) first;
            byte third = (byte) second;
            mapped: {
                Throwable e;
                failed: {
                    int index;
                    try {
                        Object[] decoded = new Object[1];
                        decode(first, second, third, decoded);
                        index = (Integer) OutcomeType.class.getMethod((String) decoded[0], null).invoke(type, null);
                    } catch (Throwable failure) {
                        e = failure;
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType[index] = 1;
                    OutcomeType selectNext = OutcomeType.SELECT_NEXT;
                    int selectNextIndex;
                    try {
                        Object[] decoded = new Object[1];
                        decode(first, second, third, decoded);
                        selectNextIndex = (Integer) OutcomeType.class.getMethod((String) decoded[0], null).invoke(selectNext, null);
                    } catch (Throwable failure) {
                        e = failure;
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType[selectNextIndex] = 2;
                    OutcomeType endApplication = OutcomeType.END_APPLICATION;
                    int endApplicationIndex;
                    try {
                        Object[] decoded = new Object[1];
                        decode(first, second, third, decoded);
                        endApplicationIndex = (Integer) OutcomeType.class.getMethod((String) decoded[0], null).invoke(endApplication, null);
                    } catch (Throwable failure) {
                        e = failure;
                        break failed;
                    }
                    $SwitchMap$com$discover$mpos$sdk$transaction$outcome$OutcomeType[endApplicationIndex] = 3;
                    break mapped;
                }
                // Rethrow the cause of a reflection failure where there is one
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes a name from the encoded bytes into {@code out[0]}. */
    private static void decode(short offset, byte base, byte extraLength, Object[] out) {
        byte[] bytes = encoded;
        int doubled = extraLength * 2;
        int value = 111 - base * 4;
        int index = offset * 2 + 4;
        byte[] chars = new byte[doubled + 7];
        int last = doubled + 6;
        int position;
        if (bytes == null) {
            index++;
            value = last + -value - 1;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            byte next = bytes[index];
            index++;
            value = value + -next - 1;
        }
    }

    public static void initEncoded() {
        encoded = new byte[]{};
        encodedSeed = 21;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
