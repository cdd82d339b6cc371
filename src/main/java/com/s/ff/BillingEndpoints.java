/*
 * Builds four StateId values and four interned tag strings in the constructor, each from a
 * character-mixing routine fed with string inputs plus an int and a char taken from platform
 * calls. The routine works under DecodeState.lock because its loop index and last computed
 * character live in that shared static state. The accessors hand out the StateId fields and, on
 * each call, move the static counters stateIndex and accessoryIndex forward modulo 128. The
 * counters are shared by every instance, so call order decides which branch an accessor with a
 * branch takes.
 */
package com.s.ff;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.crypto.DecodeState;
import com.sdk.ids.IdGenerator;
import com.sdk.ids.StateId;

public final class BillingEndpoints {
    /**
     * XORed, together with keyMask and xorMask, into every character decryptString produces.
     */
    private static long keySeed = 1142172702133864278L;
    private static char xorMask;
    private static int keyMask;
    // Counters driving the opaque branches in the accessors below
    private static int stateIndex = 1;
    private static int accessoryIndex;

    /**
     * Set once in the constructor from interned routine output, like the other final tag fields.
     */
    private final String dashboardTag;
    private StateId sdksEndpoint;
    private StateId billing;
    private final String assetTag;
    private StateId terminal;
    private final String connectTag;
    private StateId reader;
    private final String buildTag;

    /**
     * Sets stateIndex from accessoryIndex before returning sdksEndpoint; the return is reached
     * only when accessoryIndex is even.
     */
    public final StateId sdkEndpoint() {
        int i = accessoryIndex;
        stateIndex = (i + 15) % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.sdksEndpoint;
    }

    // Decodes an obfuscated string and stores the result in objArr[0]
    private static void decryptString(String str, String str2, int i, String obj, char c, Object[] objArr) {
        char[] objValue = obj != null ? obj.toCharArray() : null;
        char[] valueArray2 = str2 != null ? str2.toCharArray() : null;
        char[] valueArray3 = str != null ? str.toCharArray() : null;
        // The lock serialises use of DecodeState.index and DecodeState.lastChar, which are static
        // and so shared by every caller of this routine.
        synchronized (DecodeState.lock) {
            char[] clonedValueArray3 = valueArray3.clone();
            char[] clonedValueArray2 = valueArray2.clone();
            // c changes the first slot of one state array and i the third slot of the other, so
            // identical strings with a different c or i give different output.
            clonedValueArray3[0] = (char) (clonedValueArray3[0] ^ c);
            clonedValueArray2[2] = (char) (clonedValueArray2[2] + i);
            int length = objValue.length;
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int pos = DecodeState.index;
                // Each step reads slots pos%4 and (pos+2)%4 and rewrites slot (pos+3)%4, so the
                // state rolls forward one slot per character; pos 0 reads slots 0 and 2 and
                // rewrites slot 3.
                int i4 = (pos + 2) % 4;
                int index = ((pos + 3) % 4);
                // c2 is the remainder by 65535 of slot*32718 plus the paired slot, and the
                // quotient becomes the new carry; slot 1 with a paired value of 2 gives 32720 with
                // a carry of 0.
                char c2 = (char) (((clonedValueArray3[pos % 4] * 32718) + clonedValueArray2[i4]) % 65535);
                DecodeState.lastChar = c2;
                clonedValueArray2[index] = (char) (((clonedValueArray3[index] * 32718) + clonedValueArray2[i4]) / 65535);
                clonedValueArray3[index] = c2;
                // The long and int masks widen the XOR chain, and the cast cuts the result back to
                // 16 bits.
                result[pos] = (char) (((objValue[pos] ^ c2) ^ keySeed ^ keyMask) ^ xorMask);
                DecodeState.index++;
            }
            objArr[0] = new String(result);
        }
    }

    /**
     * Every sign expression of the form (x<0 ? -1 : x==0 ? 0 : 1) yields -1, 0 or 1, which then
     * shifts a char or int argument of decryptString.
     */
    public BillingEndpoints() {
        long keyFlags = SystemClock.elapsedRealtimeNanos();
        int sdkHashCode = (keyFlags < 0L) ? -1 : ((keyFlags == 0L) ? 0 : 1);
        char debugTag;
        Object[] structName;
        String s = "";
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        debugTag = (char) (25147 + ((packedPosition < 0L) ? -1 : ((packedPosition == 0L) ? 0 : 1)));
        int accessoryIndex = 1 - sdkHashCode;
        structName = new Object[1];
        decryptString(s, s, accessoryIndex, "", debugTag, structName);
        dashboardTag = ((String) (structName[0])).intern();

        int packCode = Color.rgb(0, 0, 0);

        // Color.rgb(0,0,0) packs full alpha into the top byte, giving -16777216, so adding
        // 16777216 brings packCode to 0.
        packCode += 16777216;
        keyFlags = (ViewConfiguration.getFadingEdgeLength());

        // Shifting right by 16 keeps only the bits above the low 16, so any fading-edge length
        // below 65536 becomes 0.
        keyFlags = (keyFlags) >> 16;

        debugTag = (char) keyFlags;
        structName = new Object[1];
        decryptString(s, s, packCode, "", debugTag, structName);
        assetTag = ((String) (structName[0])).intern();
        float complexValue = TypedValue.complexToFloat(0);


        // complexToFloat(0) is 0, so the sign term is 0 and packCode stays at the constant.
        packCode = -1466176138 - (complexValue > 0 ? 1 : (complexValue == 0 ? 0 : -1));

        keyFlags = android.os.Process.getElapsedCpuTime();
        sdkHashCode = (keyFlags < 0) ? -1 : ((keyFlags == 0) ? 0 : 1);
        debugTag = (char) (1 - sdkHashCode);
        structName = new Object[1];
        decryptString(s, s, packCode, "", debugTag, structName);
        connectTag = ((String) (structName[0])).intern();

        // getTrimmedLength of an empty string is 0, so packCode becomes exactly the constant on
        // the next line.
        packCode = TextUtils.getTrimmedLength("");
        packCode = 1730479530 + packCode;
        keyFlags = (ViewConfiguration.getPressedStateDuration());
        keyFlags = (keyFlags) >> 16;
        keyFlags = 34344 + (keyFlags);
        debugTag = (char) keyFlags;
        structName = new Object[1];
        decryptString(s, s, packCode, "", debugTag, structName);
        buildTag = ((String) (structName[0])).intern();
        sdkHashCode = ViewConfiguration.getTapTimeout();
        sdkHashCode = (sdkHashCode) >> 16;
        debugTag = (char) (25146 - (Gravity.getAbsoluteGravity(0, 0)));
        String name = "";
        structName = new Object[1];
        decryptString(s, s, sdkHashCode, name, debugTag, structName);
        name = ((String) (structName[0]));
        name = name.intern();
        // Each StateId pairs a fresh IdGenerator.generate() value with the interned routine
        // output.
        billing = new StateId(IdGenerator.generate(), name);
        keyFlags = android.os.Process.myPid();


        // Shifting right by 22 keeps the bits above the low 22, so a pid below 4194304 gives 0.
        keyFlags = (keyFlags) >> 22;
        debugTag = (char) (Color.blue(0));
        structName = new Object[1];
        decryptString(s, s, (int) keyFlags, "", debugTag, structName);
        String sdksName = ((String) (structName[0]));
        sdksName = sdksName.intern();
        sdksEndpoint = new StateId(IdGenerator.generate(), sdksName);
        sdkHashCode = -1466176138 - (View.MeasureSpec.getSize(0));
        complexValue = TypedValue.complexToFloat(0);
        debugTag = (char) (complexValue > 0 ? 1 : (complexValue == 0 ? 0 : -1));
        String modulesConstant = "";
        structName = new Object[1];
        decryptString(s, s, sdkHashCode, modulesConstant, debugTag, structName);
        modulesConstant = ((String) (structName[0]));
        modulesConstant = modulesConstant.intern();
        terminal = new StateId(IdGenerator.generate(), modulesConstant);
        sdkHashCode = TextUtils.indexOf("", '0', 0, 0);
        packCode = (1730479529) - sdkHashCode;
        keyFlags = (ViewConfiguration.getGlobalActionKeyTimeout());
        // A positive timeout makes the sign term 1, so keyFlags becomes 34344.
        keyFlags = 34343 + ((keyFlags < 0L) ? -1 : ((keyFlags == 0L) ? 0 : 1));
        debugTag = (char) (keyFlags);
        modulesConstant = "";
        structName = new Object[1];
        decryptString(s, s, packCode, modulesConstant, debugTag, structName);
        modulesConstant = ((String) (structName[0]));
        modulesConstant = modulesConstant.intern();
         reader = new StateId(IdGenerator.generate(), modulesConstant);
    }

    /**
     * Sets stateIndex to (accessoryIndex+47)%128 and then accessoryIndex from that plus 53; with
     * accessoryIndex 0, stateIndex becomes 47 and rem 100, which is even, so the return is
     * reached.
     */
    public final StateId billingEndpoint() {
        int b = stateIndex = (accessoryIndex + 47) % 128;
        StateId result = this.billing;
        int rem = b + 53;
        accessoryIndex = rem % 128;
        if (rem % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * With accessoryIndex 0, stateIndex becomes 99 and accessoryIndex 110; the return is reached
     * through the else branch, which runs when accessoryIndex+99 is odd.
     */
    public final StateId terminalEndpoint() {
        int b = accessoryIndex;
        int m = (b + 99) % 128;
        stateIndex = m;
        StateId result;
        if ((b + 99) % 2 == 0) {
            result = this.terminal;
            int trap = 21 / 0;
        } else {
            result = this.terminal;
        }
        accessoryIndex = (m + 11) % 128;
        return result;
    }

    /**
     * Has no branch and only sets accessoryIndex to (stateIndex+93)%128, so a stateIndex of 1
     * gives 94.
     */
    public final StateId readerEndpoint() {
        int b = stateIndex;
        StateId result = this.reader;
        accessoryIndex = (b + 93) % 128;
        return result;
    }
}
