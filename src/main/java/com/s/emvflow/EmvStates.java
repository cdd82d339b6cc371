/*
 * Creates four Label objects in the default label scope, each named by text that decodeString
 * produces, and exposes them through four getters that the state machine factory uses as state
 * keys. The constructor computes each decode seed from Android utility calls on constant inputs
 * and also fills four private text fields the same way. decodeString synchronizes on a lock owned
 * by StringDecoder because its loop works through static fields of that class. The getters also
 * update two static counters shared by every instance.
 */
package com.s.emvflow;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.s.labels.Label;
import com.s.labels.LabelScopes;
import com.s.strings.StringDecoder;

/**
 * Holds the four state labels used by the EMV kernel state machine.
 */
public final class EmvStates {

    // key used by decodeString
    private static long key = -5727623531817149921L;
    // counters only used by the parity checks in the getters
    private static int lastState;
    /**
     * Static, so every EmvStates instance and every getter call shares this and lastState.
     */
    private static int stateIndex = 1;

    private final String firstText;
    private final String secondText;
    private final String thirdText;
    private final String fourthText;

    /**
     * Assigned once, in the constructor, and read only by the getters.
     */
    private Label firstConfig;
    private Label secondConfig;
    private Label thirdConfig;
    private Label fourthConfig;

    public EmvStates() {
        float length = PointF.length(0.0F, 0.0F);
        // Maps the float's sign to -1, 0 or 1 and adds 1, giving a seed in the range 0 to 2.
        int firstSeed = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
        Object[] firstOut = new Object[1];
        decodeString("", firstSeed, firstOut);
        firstText = ((String) firstOut[0]).intern();
        int secondSeed = Color.alpha(0) + 1;
        Object[] secondOut = new Object[1];
        decodeString("", secondSeed, secondOut);
        secondText = ((String) secondOut[0]).intern();
        int thirdSeed = Color.red(0) + 1;
        Object[] thirdOut = new Object[1];
        decodeString("", thirdSeed, thirdOut);
        thirdText = ((String) thirdOut[0]).intern();
        int fourthSeed = 1 - TextUtils.indexOf("", "", 0, 0);
        Object[] fourthOut = new Object[1];
        decodeString("", fourthSeed, fourthOut);
        fourthText = ((String) fourthOut[0]).intern();

        int aSeed = -MotionEvent.axisFromString("");
        Object[] aOut = new Object[1];
        decodeString("", aSeed, aOut);
        String aTag = ((String) aOut[0]).intern();
        this.firstConfig = new Label(LabelScopes.getDefault(), aTag);
        int bSeed = 1 - Color.blue(0);
        Object[] bOut = new Object[1];
        decodeString("", bSeed, bOut);
        String bTag = ((String) bOut[0]).intern();
        this.secondConfig = new Label(LabelScopes.getDefault(), bTag);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Maps the timeout's sign to -1, 0 or 1; unlike the first seeds, no 1 is added.
        int cSeed = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        Object[] cOut = new Object[1];
        decodeString("", cSeed, cOut);
        String cTag = ((String) cOut[0]).intern();
        this.thirdConfig = new Label(LabelScopes.getDefault(), cTag);
        int dSeed = -MotionEvent.axisFromString("");
        Object[] dOut = new Object[1];
        decodeString("", dSeed, dOut);
        String dTag = ((String) dOut[0]).intern();
        this.fourthConfig = new Label(LabelScopes.getDefault(), dTag);
    }

    /**
     * Decodes the chars with the static key and magicNumber, then rewrites every char from index 4
     * onward: each is XORed with one of the first four chars, chosen by index % 4, and with its
     * offset from index 4 times the key, truncated to a char. For index 6 that uses decoded[2] and
     * offset 2. The four leading chars are left out of the result, which goes into callBack[0].
     */
    private static void decodeString(String encodedString, int magicNumber, Object[] callBack) {
        // A null input is passed on as a null array; what happens then is decided by
        // StringDecoder.decode.
        char[] chars = encodedString != null ? encodedString.toCharArray() : null;
        // index and offset are static fields of StringDecoder, so without this lock two threads
        // decoding at once would overwrite each other's loop position.
        synchronized (StringDecoder.lock) {
            char[] decoded = StringDecoder.decode(key, chars, magicNumber);
            StringDecoder.index = 4;
            while (StringDecoder.index < decoded.length) {
                StringDecoder.offset = StringDecoder.index - 4;
                decoded[StringDecoder.index] = (char) (decoded[StringDecoder.index] ^ decoded[StringDecoder.index % 4] ^ StringDecoder.offset * key);
                StringDecoder.index += 1;
            }
            // Skips the four leading chars: a decoded array of exactly four chars yields an empty
            // string, and one shorter than four makes the length negative, so the String
            // constructor throws.
            callBack[0] = new String(decoded, 4, decoded.length - 4);
        }
    }

    public Label getFirstConfig() {
        int o = lastState;
        int i = o + 117;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return firstConfig;
    }

    public Label getThirdConfig() {
        int o = lastState;
        int i = o + 39;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            return thirdConfig;
        }
        Label label = thirdConfig;
        int trap = 80 / 0;
        return label;
    }

    public Label getSecondConfig() {
        // The only getter that writes lastState; for example, with lastState 0, stateIndex becomes
        // 99, next is 114 and lastState becomes 114.
        int i = stateIndex = (lastState + 99) % 128;
        Label copy = secondConfig;
        int next = i + 15;
        lastState = next % 128;
        if (next % 2 != 0) {
            int trap = 70 / 0;
        }
        return copy;
    }

    public Label getFourthConfig() {
        int o = lastState;
        int i = o + 105;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int trap = 34 / 0;
        }
        return fourthConfig;
    }
}
