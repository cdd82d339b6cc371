/*
 * Produces the three state identifiers used by the session's state machine, along with three
 * further text values. Each string comes from decode. Its shift, length and rotation are computed
 * from Android platform calls with fixed arguments, and a flag chooses whether to reverse. Each
 * identifier pairs a freshly generated id with its decoded name, and the getters return these ids
 * while updating a shared static counter. decode works on static fields of CipherState under that
 * class's lock, so the constructor's calls must not overlap with other users of that state.
 */
package com.zalratec.contactless;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.ids.IdGenerator;
import com.sdk.ids.StateId;
import com.zalratec.strings.CipherState;

public final class StateNames {

    /**
     * This value is subtracted from every character after the shift is added.
     */
    private static int cipherOffset = 193;
    /**
     * Static, so it is shared by every StateNames instance; the getters overwrite it on each call.
     */
    private static int counter;
    /**
     * Never reassigned in the shown code, so it stays 1.
     */
    private static int step = 1;

    private final String primaryText;
    private final String secondaryText;
    private final String tertiaryText;

    private StateId initial;
    private StateId secondary;
    private StateId tertiary;

    public StateNames() {
        // Each decode call writes its result into a one-element array, which is then interned.
        int primaryShift = 264 - View.MeasureSpec.getMode(0);
        int primaryLength = 3 - TextUtils.indexOf("", '0', 0, 0);
        int primaryRotation = -android.os.Process.getGidForName("");
        Object[] primaryResult = new Object[1];
        decode("", primaryShift, true, primaryLength, primaryRotation, primaryResult);
        primaryText = ((String) primaryResult[0]).intern();

        int secondaryShift = 271 - Color.green(0);
        int secondaryLength = 27 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int secondaryRotation = TextUtils.lastIndexOf("", '0', 0) + 10;
        Object[] secondaryResult = new Object[1];
        decode("", secondaryShift, true, secondaryLength, secondaryRotation, secondaryResult);
        secondaryText = ((String) secondaryResult[0]).intern();

        int tertiaryShift = MotionEvent.axisFromString("") + 271;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int tertiaryLength = 32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int tertiaryRotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 3;
        Object[] tertiaryResult = new Object[1];
        decode("", tertiaryShift, false, tertiaryLength, tertiaryRotation, tertiaryResult);
        tertiaryText = ((String) tertiaryResult[0]).intern();

        float minVolume = AudioTrack.getMinVolume();
        int initialShift = 264 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int initialLength = ExpandableListView.getPackedPositionChild(0L) + 5;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int initialRotation = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        Object[] initialResult = new Object[1];
        decode("", initialShift, true, initialLength, initialRotation, initialResult);
        String initialName = ((String) initialResult[0]).intern();
        // The ids are generated in the order initial, tertiary, secondary; the order matters only
        // if IdGenerator hands out sequential values.
        initial = new StateId(IdGenerator.generate(), initialName);

        int tertiaryNameShift = KeyEvent.getDeadChar(0, 0) + 271;
        int tertiaryNameLength = TextUtils.lastIndexOf("", '0', 0) + 28;
        int tertiaryNameRotation = View.MeasureSpec.getSize(0) + 9;
        Object[] tertiaryNameResult = new Object[1];
        decode("", tertiaryNameShift, true, tertiaryNameLength, tertiaryNameRotation, tertiaryNameResult);
        String tertiaryName = ((String) tertiaryNameResult[0]).intern();
        tertiary = new StateId(IdGenerator.generate(), tertiaryName);

        int secondaryNameShift = MotionEvent.axisFromString("") + 271;
        int secondaryNameLength = 31 - View.MeasureSpec.getSize(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int secondaryNameRotation = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2;
        Object[] secondaryNameResult = new Object[1];
        decode("", secondaryNameShift, false, secondaryNameLength, secondaryNameRotation, secondaryNameResult);
        String secondaryName = ((String) secondaryNameResult[0]).intern();
        secondary = new StateId(IdGenerator.generate(), secondaryName);
    }

    public final StateId getInitial() {
        // With step at 1, next is 16, so counter becomes 16 and the branch below is not taken.
        int next = step + 15;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return initial;
    }

    public final StateId getSecondary() {
        int current = step;
        StateId label = secondary;
        // With step at 1, counter becomes 38.
        counter = (current + 37) % 128;
        return label;
    }

    public final StateId getTertiary() {
        int current = step;
        // With step at 1, next is 4 and then current is 52, both even, so neither branch throws
        // and counter ends at 52.
        int next = current + 3;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        StateId label = tertiary;
        current += 51;
        counter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return label;
    }

    /**
     * Shifts every char of the input, then rotates the result and optionally reverses it.
     */
    private static void decode(String input, int shift, boolean reverse, int length, int rotation, Object[] out) {
        // The input must hold at least length characters, or the read at source[index] throws.
        char[] source = (char[]) (input != null ? input.toCharArray() : input);
        String decoded;
        // The loop index, current character and rotation live in shared static fields of
        // CipherState, so the lock keeps concurrent calls from corrupting each other's progress.
        synchronized (CipherState.lock) {
            char[] chars = new char[length];
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= length) {
                    break;
                }
                CipherState.current = source[index];
                // Each output character is the source character plus shift minus cipherOffset,
                // using char arithmetic that wraps at 16 bits.
                chars[CipherState.index] = (char) (CipherState.current + shift);
                int position = CipherState.index;
                chars[position] -= cipherOffset;
                CipherState.index = position + 1;
            }
            // This is a left rotation by rotation places, which must be no greater than length:
            // for example, "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                CipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = CipherState.rotation;
                System.arraycopy(copy, 0, chars, length - tail, tail);
                int head = CipherState.rotation;
                System.arraycopy(copy, head, chars, 0, length - head);
            }
            // Reversal is applied after the rotation, so "cdeab" would become "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                CipherState.index = 0;
                while (true) {
                    int index = CipherState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                    CipherState.index = index;
                }
                chars = reversed;
            }
            decoded = new String(chars);
        }
        // The result is passed back through the caller's array instead of a return value.
        out[0] = decoded;
    }

}
