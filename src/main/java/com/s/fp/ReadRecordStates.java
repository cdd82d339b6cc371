/*
 * Holds two state ids for the read-record flow, the read state and the processing state, plus two
 * strings, all built once in the constructor. Each string comes from decode, which reads the
 * static byte table using parameters mixed from framework calls and large constants. The two state
 * names get freshly generated ids. Both getters update shared static counters and return the
 * stored id only when the counter arithmetic allows it.
 */
package com.s.fp;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.crypto.StreamCipherState;
import com.sdk.ids.StateId;
import com.sdk.ids.IdGenerator;

public final class ReadRecordStates {
    /**
     * Added to each index passed to decode to find the table position.
     */
    private static int baseOffset = -1690799147;
    private static int charOffset = -910081022;
    private static int predicateState;
    private static short[] shortTable;
    /**
     * Added to length in decode; a sum of -1 makes decode read the character count from the table
     * instead.
     */
    private static int lengthOffset = 10;
    private static int predicateSeed = 1;
    private static byte[] byteTable = {-6, 19, 34, 21, 22, -125, -106, -112, -112, -114, -97, -124, -124, -84, -125, -108,
            -99, -113, -124, -124, -84, -108, -115, -124, -124, -98, -108, -102, 120, -87, -118, -106, -122, -100, -103,
            123};
    private final String name;
    private final String alias;
    private StateId readState;
    private StateId processingState;

    public final StateId getProcessingState() {
        int seed = ReadRecordStates.predicateSeed;
        StateId result = processingState;
        int next = seed + 43;
        // With predicateSeed at 1, next is 44, which is even, so the id is returned; throw null
        // would raise a NullPointerException.
        predicateState = next % 128;
        // Opaque predicate guarding the return value.
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string by walking the byte table backwards from the given index.
    private static void decode(int first, byte mask, int index, short shift, int length, Object[] out) {
        String result;
        // The lock guards the static position, current, previous and count fields of
        // StreamCipherState, which every decode call rewrites.
        synchronized (StreamCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = lengthOffset;
            int size = length + offset;
            int fromTable;
            if (size == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // The count is read from byteTable when present, otherwise from shortTable, at
            // baseOffset plus index, with lengthOffset added.
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    size = (byte) (bytes[baseOffset + index] + offset);
                } else {
                    size = (short) (shortTable[baseOffset + index] + offset);
                }
            }
            // A count of zero or less yields an empty string.
            if (size > 0) {
                // position starts at the last entry of this string's run and walks down as
                // characters are produced.
                StreamCipherState.position = index + size - 2 + baseOffset + fromTable;
                // The first character comes from first plus charOffset, not from the table.
                builder.append(StreamCipherState.current = (char) (first + charOffset));
                StreamCipherState.previous = StreamCipherState.current;
                StreamCipherState.count = 1;
                while (StreamCipherState.count < size) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[StreamCipherState.position--];
                        // Each later character is the previous one plus the table entry shifted by
                        // shift and XORed with mask, so one wrong entry changes every character
                        // after it.
                        StreamCipherState.current = (char) (StreamCipherState.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = shortTable[StreamCipherState.position--];
                        StreamCipherState.current = (char) (StreamCipherState.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(StreamCipherState.current);
                    StreamCipherState.previous = StreamCipherState.current;
                    StreamCipherState.count++;
                }
            }
            result = builder.toString();
        }
        out[0] = result;
    }

    public ReadRecordStates() {
        // The argument values combine framework calls with large constants; decode depends on
        // their exact values, so changing any call changes the resulting text.
        int first = 910081095 - Color.green(0);
        byte mask = (byte) KeyEvent.normalizeMetaState(0);
        int index = 1690799147 - (KeyEvent.getMaxKeyCode() >> 16);
        short shift = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 26);
        int length = ExpandableListView.getPackedPositionType(0L) - 11;
        Object[] out = new Object[1];
        decode(first, mask, index, shift, length, out);
        // The result is interned so that equal strings share one instance.
        name = ((String) out[0]).intern();
        int first1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 910081109;
        byte mask1 = (byte) KeyEvent.keyCodeFromString("");
        int index1 = 1690799151 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        short shift1 = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 110);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length1 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 11;
        Object[] out1 = new Object[1];
        decode(first1, mask1, index1, shift1, length1, out1);
        alias = ((String) out1[0]).intern();
        int first2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 910081095;
        byte mask2 = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int index2 = 1690799147 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        short shift2 = (short) (-26 - (KeyEvent.getMaxKeyCode() >> 16));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length2 = -12 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] out2 = new Object[1];
        decode(first2, mask2, index2, shift2, length2, out2);
        String readStateName = ((String) out2[0]).intern();
        // IdGenerator is called on each construction, so separate instances get separately
        // generated ids.
        readState = new StateId(IdGenerator.generate(), readStateName);
        int first3 = View.getDefaultSize(0, 0) + 910081109;
        byte mask3 = (byte) (AndroidCharacter.getMirror('0') - 48);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int index3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1690799150;
        short shift3 = (short) (111 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int length3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 11;
        Object[] out3 = new Object[1];
        decode(first3, mask3, index3, shift3, length3, out3);
        String processingStateName = ((String) out3[0]).intern();
        processingState = new StateId(IdGenerator.generate(), processingStateName);
    }

    public final StateId getReadState() {
        // With predicateSeed at 1, next is 66 and passes the first check; state becomes 89, which
        // is stored as predicateSeed and is odd, so the id is returned. The next call gives 154,
        // then 26 and 49, and again returns; getProcessingState then reads 49 and gets 92, which
        // is even.
        int next = predicateSeed + 65;
        int state = next % 128;
        predicateState = state;
        // Opaque predicates guarding the return value.
        if (next % 2 != 0) {
            throw null;
        }
        StateId result = readState;
        state += 23;
        predicateSeed = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return result;
    }
}
