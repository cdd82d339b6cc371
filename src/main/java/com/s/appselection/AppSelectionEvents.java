/*
 * Holds the seven event identifiers the app-selection state machine dispatches on, each a StateId
 * made from IdGenerator.generate() and a string produced by decryptString. The constructor calls
 * decryptString fourteen times: seven results are kept as interned name strings and seven become
 * the labels of the StateId fields. Each call gets its offset and key char from a framework call
 * whose sign, shift or fixed return folds into a large constant. decryptString takes
 * DecodeState.lock because its loop state lives in DecodeState's static index and lastChar. The
 * static cursor and lastCursor are shared by every instance and are read and rewritten by the
 * getters.
 */
package com.s.appselection;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.crypto.DecodeState;
import com.sdk.ids.StateId;
import com.sdk.ids.IdGenerator;

public final class AppSelectionEvents {
    // Counters driving the opaque checks in the accessors.
    private static int cursor = 1;
    /**
     * mask, salt and seedKey are XORed into every decoded char; seedKey is a long, so the XOR is
     * done in long and the cast back to char keeps only its low 16 bits.
     */
    private static char mask;
    private static int salt;
    private static int lastCursor;
    private static long seedKey = 5894745060545289072L;

    /**
     * Interned name strings, each assigned once in the constructor from its own decryptString
     * call.
     */
    private final String commandEventName;
    private final String responseEventName;
    private final String selectionEventName;
    private final String fallbackEventName;
    private final String sdkEventName;
    private final String finalSelectEventName;
    private final String paymentEventName;
    /**
     * Built in the constructor; AppSelectionKernel registers one handler per state on these
     * through the getters.
     */
    private StateId responseEvent;
    private StateId selectionEvent;
    private StateId fallbackEvent;
    private StateId sdkEvent;
    private StateId commandEvent;
    private StateId finalSelectEvent;
    private StateId paymentEvent;

    /**
     * Adds 27 to the shared cursor and stores the sum mod 128 in lastCursor; an odd sum throws
     * NullPointerException and an even one returns the field. From the starting cursor 1 the sum
     * is 28, so selectionEvent is returned.
     */
    public final StateId getSelectionEvent() {
        int i = cursor + 27;
        lastCursor = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return this.selectionEvent;
    }

    // Decodes an obfuscated string constant and stores it in out[0].
    private static void decryptString(String seedChars, String stateChars, int stateOffset, String encoded, char keyChar, Object[] out) {
        char[] data;
        char[] stateArray = null;
        char[] seedArray = null;

        // A null encoded string leaves data null.
        if (encoded != null) {
            data = encoded.toCharArray();
        } else {
            data = null;
        }
        if (stateChars != null) {
            stateArray = stateChars.toCharArray();
        }
        if (seedChars != null) {
            seedArray = seedChars.toCharArray();
        }

        // The lock serialises callers, because the loop index and the last digit are static fields
        // of DecodeState that any concurrent decode would overwrite.
        synchronized (DecodeState.lock) {
            int next;
            // The loop rewrites both arrays in place, so it works on copies of the seed and state
            // chars.
            char[] buffer1 = seedArray.clone();
            char[] buffer2 = stateArray.clone();
            // The key char only enters through the first seed char, and the offset only through
            // the third state char, truncated to 16 bits by the char cast.
            buffer1[0] = ((char) (buffer1[0] ^ keyChar));
            buffer2[2] += ((char) stateOffset);
            char[] result = new char[data.length];

            // Each step reads seed slot i%4 and state slot (i+2)%4, then writes slot (i+3)%4 of
            // both arrays, so every output char depends on all the steps before it.
            for (DecodeState.index = 0; DecodeState.index < result.length; DecodeState.index = next) {
                int index2 = (DecodeState.index + 2) % 4;
                int index3 = (DecodeState.index + 3) % 4;
                // Neither product overflows int: the largest is 65535 * 32718 = 2,144,174,130, and
                // adding an offset of up to 65535 stays below Integer.MAX_VALUE.
                int product1 = buffer1[DecodeState.index % 4] * 32718;
                int offset = buffer2[index2];

                // The remainder is the next keystream char. For example, a seed char of 2 and an
                // offset of 5 give 2 * 32718 + 5 = 65441, which is below 65535 and is kept as is.
                char digit1 = (char) ((product1 + offset) % 65535);
                DecodeState.lastChar = digit1;

                int product2 = buffer1[index3] * 32718;
                // The quotient of the same kind of sum is carried into the state slot; with the
                // example numbers it is 0.
                buffer2[index3] = ((char) ((product2 + offset) / 65535));

                // The new digit replaces a seed char, so later steps mix it in again.
                buffer1[index3] = DecodeState.lastChar;
                // The output char is the input char XORed with the keystream digit and the three
                // static constants.
                result[DecodeState.index] = ((char) (DecodeState.lastChar ^ data[DecodeState.index] ^ seedKey ^ salt ^ mask));
                next = DecodeState.index + 1;
            }
            // Results go back through the one-element array because the method returns nothing.
            out[0] = new String(result);
        }
    }

    /**
     * Decodes each name first and then each StateId label. The two calls for a given event use
     * different expressions that reach the same arguments: for the final-select pair, a positive
     * elapsedRealtimeNanos has sign 1, so -664587216 - 1 gives -664587217, and the later
     * -664587217 - resolveSizeAndState(0, 0, 0) with result 0 gives the same value.
     */
    public AppSelectionEvents() {
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        // The nested ternary is the sign (-1, 0 or 1) of the elapsed time since boot, subtracted
        // from the constant.
        int finalSelectNameOffset = -664587216 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char finalSelectNameKey = (char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 23361);
        Object[] finalSelectNameOut = new Object[1];
        decryptString("", "", finalSelectNameOffset, "", finalSelectNameKey, finalSelectNameOut);
        // intern() returns the canonical String instance for the decoded text.
        this.finalSelectEventName = ((String) finalSelectNameOut[0]).intern();

        int commandNameOffset = -951951051 - TextUtils.lastIndexOf("", '0', 0, 0);
        char commandNameKey = (char) (64478 - ImageFormat.getBitsPerPixel(0));
        Object[] commandNameOut = new Object[1];
        decryptString("", "", commandNameOffset, "", commandNameKey, commandNameOut);
        this.commandEventName = ((String) commandNameOut[0]).intern();

        int fallbackNameOffset = View.MeasureSpec.makeMeasureSpec(0, 0);
        char fallbackNameKey = (char) (AndroidCharacter.getMirror('0') + 12915);
        Object[] fallbackNameOut = new Object[1];
        decryptString("", "", fallbackNameOffset, "", fallbackNameKey, fallbackNameOut);
        this.fallbackEventName = ((String) fallbackNameOut[0]).intern();

        int selectionNameOffset = Color.argb(0, 0, 0, 0) - 1864744394;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char selectionNameKey = (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 35077);
        Object[] selectionNameOut = new Object[1];
        decryptString("", "", selectionNameOffset, "", selectionNameKey, selectionNameOut);
        this.selectionEventName = ((String) selectionNameOut[0]).intern();

        // getTouchSlop() >> 8 is 0 for any slop below 256 pixels, leaving the constant.
        int paymentNameOffset = (ViewConfiguration.getTouchSlop() >> 8) - 266509;
        char paymentNameKey = (char) (-1 - android.os.Process.getGidForName(""));
        Object[] paymentNameOut = new Object[1];
        decryptString("", "", paymentNameOffset, "", paymentNameKey, paymentNameOut);
        this.paymentEventName = ((String) paymentNameOut[0]).intern();

        long threadTime = SystemClock.currentThreadTimeMillis();
        // The comparison is against -1, so any non-negative thread time adds 1.
        int responseNameOffset = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1757261878;
        // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and the shift by 6
        // yields 0.
        char responseNameKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 48364);
        Object[] responseNameOut = new Object[1];
        decryptString("", "", responseNameOffset, "", responseNameKey, responseNameOut);
        this.responseEventName = ((String) responseNameOut[0]).intern();

        int sdkNameOffset = (ViewConfiguration.getEdgeSlop() >> 16) - 1769302960;
        long sdkThreadTime = SystemClock.currentThreadTimeMillis();
        char sdkNameKey = (char) ((sdkThreadTime < -1L ? -1 : sdkThreadTime == -1L ? 0 : 1) + 33890);
        Object[] sdkNameOut = new Object[1];
        decryptString("", "", sdkNameOffset, "", sdkNameKey, sdkNameOut);
        this.sdkEventName = ((String) sdkNameOut[0]).intern();

        int finalSelectOffset = -664587217 - View.resolveSizeAndState(0, 0, 0);
        char finalSelectKey = (char) (23360 - (KeyEvent.getMaxKeyCode() >> 16));
        Object[] finalSelectOut = new Object[1];
        decryptString("", "", finalSelectOffset, "", finalSelectKey, finalSelectOut);
        String finalSelectId = ((String) finalSelectOut[0]).intern();
        // Each StateId pairs a freshly generated id with the decoded label; the same pattern
        // follows for the other six events.
        this.finalSelectEvent = new StateId(IdGenerator.generate(), finalSelectId);

        int commandOffset = (ViewConfiguration.getTapTimeout() >> 16) - 951951050;
        char commandKey = (char) (64479 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        Object[] commandOut = new Object[1];
        decryptString("", "", commandOffset, "", commandKey, commandOut);
        String commandId = ((String) commandOut[0]).intern();
        this.commandEvent = new StateId(IdGenerator.generate(), commandId);

        int fallbackOffset = Color.argb(0, 0, 0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        // Compares the maximum AudioTrack volume with zero and adds its sign to the constant.
        char fallbackKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12962);
        Object[] fallbackOut = new Object[1];
        decryptString("", "", fallbackOffset, "", fallbackKey, fallbackOut);
        String fallbackId = ((String) fallbackOut[0]).intern();
        this.fallbackEvent = new StateId(IdGenerator.generate(), fallbackId);

        int selectionOffset = -1864744394 - ExpandableListView.getPackedPositionType(0L);
        char selectionKey = (char) (TextUtils.indexOf("", '0', 0) + 35079);
        Object[] selectionOut = new Object[1];
        decryptString("", "", selectionOffset, "", selectionKey, selectionOut);
        String selectionId = ((String) selectionOut[0]).intern();
        this.selectionEvent = new StateId(IdGenerator.generate(), selectionId);

        int paymentOffset = -266509 - Color.argb(0, 0, 0, 0);
        char paymentKey = (char) KeyEvent.keyCodeFromString("");
        Object[] paymentOut = new Object[1];
        decryptString("", "", paymentOffset, "", paymentKey, paymentOut);
        String paymentId = ((String) paymentOut[0]).intern();
        this.paymentEvent = new StateId(IdGenerator.generate(), paymentId);

        int responseOffset = 1757261879 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char responseKey = (char) (ImageFormat.getBitsPerPixel(0) + 48365);
        Object[] responseOut = new Object[1];
        decryptString("", "", responseOffset, "", responseKey, responseOut);
        String responseId = ((String) responseOut[0]).intern();
        this.responseEvent = new StateId(IdGenerator.generate(), responseId);

        int sdkOffset = -1769302960 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char sdkKey = (char) (33891 - KeyEvent.normalizeMetaState(0));
        Object[] sdkOut = new Object[1];
        decryptString("", "", sdkOffset, "", sdkKey, sdkOut);
        String sdkId = ((String) sdkOut[0]).intern();
        this.sdkEvent = new StateId(IdGenerator.generate(), sdkId);
    }

    /**
     * Adds 71 to cursor, stores the sum mod 128 in lastCursor, throws NullPointerException on an
     * odd sum, and before returning sets cursor to that remainder plus 119, mod 128.
     */
    public final StateId getFallbackEvent() {
        int i = cursor + 71;
        int i1 = i % 128;
        lastCursor = i1;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        StateId event = this.fallbackEvent;
        i1 += 119;
        cursor = i1 % 128;
        return event;
    }

    public final StateId getCommandEvent() {
        int i = cursor + 43;
        lastCursor = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return this.commandEvent;
    }

    public final StateId getPaymentEvent() {
        int i = cursor + 105;
        lastCursor = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return this.paymentEvent;
    }

    public final StateId getFinalSelectEvent() {
        int i = cursor;
        int i2 = i + 119;
        lastCursor = i2 % 128;
        if (i2 % 2 != 0) {
            throw new NullPointerException();
        }
        return finalSelectEvent;
    }

    /**
     * Reads lastCursor rather than cursor and throws on an even sum instead of an odd one; before
     * returning it writes back to both counters.
     */
    public final StateId getSdkEvent() {
        int i = lastCursor + 113;
        int i1 = i % 128;
        cursor = i1;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        StateId event = this.sdkEvent;
        i1 += 23;
        lastCursor = i1 % 128;
        return event;
    }

    public final StateId getResponseEvent() {
        int i = lastCursor + 27;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        return this.responseEvent;
    }
}
