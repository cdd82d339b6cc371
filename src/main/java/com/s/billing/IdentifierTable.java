package com.s.billing;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.s.crypto.BlockCipherState;
import com.s.crypto.DecodeState;
import com.s.identity.Identifier;
import com.s.identity.IdentifierScope;

/**
 * Holds strings and identifiers that are decoded when an instance is created.
 */
public final class IdentifierTable {

    private final String sdkEndpoint;
    private final String youEndpoint;
    private final String terminalEndpoint;
    private final String saasEndpoint;
    private final String aEndpoint;
    private final String atEndpoint;
    private final String accessoriesEndpoint;
    private final String accountsEndpoint;
    private final String andEndpoint;
    private final String canEndpoint;

    // Identifier objects — populated during initialization
    private Identifier builtId;
    private Identifier buildingId;
    private Identifier businessId;
    private Identifier burdenId;
    private final Identifier asBilling;
    private final Identifier buildId;
    private Identifier billingId;
    private Identifier connectId;
    private Identifier dashboardId;
    private Identifier stripeId;

    // Counters driving the opaque branch checks in the getters
    private static int stateCounter = 1;
    private static int branchCounter = 0;

    public IdentifierTable() {
        int length;
        Object[] out;

        long elapsedRealtime = SystemClock.elapsedRealtime();
        length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3;
        out = new Object[1];
        decodeCipherInts(new int[] {961729219, -1823389990}, length, out);
        sdkEndpoint = ((String) out[0]).intern();

        length = TextUtils.indexOf("", "", 0, 0) + 22;
        out = new Object[1];
        decodeCipherString("", length, out);
        youEndpoint = ((String) out[0]).intern();

        length = 19 - TextUtils.indexOf("", '0', 0, 0);
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        terminalEndpoint = ((String) out[0]).intern();

        float complexToFloat = TypedValue.complexToFloat(0);
        length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21;
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        saasEndpoint = ((String) out[0]).intern();

        length = (byte) KeyEvent.getModifierMetaStateMask() + 16;
        out = new Object[1];
        decodeCipherString("", length, out);
        aEndpoint = ((String) out[0]).intern();

        length = 23 - (android.os.Process.myPid() >> 22);
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        atEndpoint = ((String) out[0]).intern();

        length = 14 - TextUtils.indexOf("", '0', 0);
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        accessoriesEndpoint = ((String) out[0]).intern();

        length = 34 - MotionEvent.axisFromString("");
        out = new Object[1];
        decodeCipherString("", length, out);
        accountsEndpoint = ((String) out[0]).intern();

        length = 38 - TextUtils.indexOf("", "", 0);
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        andEndpoint = ((String) out[0]).intern();

        length = (KeyEvent.getMaxKeyCode() >> 16) + 30;
        out = new Object[1];
        decodeCipherString("", length, out);
        canEndpoint = ((String) out[0]).intern();

        // Build identifier objects from decoded names
        length = 15 - TextUtils.getOffsetAfter("", 0);
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        builtId = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());

        length = 35 - ExpandableListView.getPackedPositionType(0L);
        out = new Object[1];
        decodeCipherString("", length, out);
        buildingId = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());

        length = 37 - TextUtils.lastIndexOf("", '0', 0, 0);
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        businessId = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());

        length = (KeyEvent.getMaxKeyCode() >> 16) + 30;
        out = new Object[1];
        decodeCipherString("", length, out);
        burdenId = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3;
        out = new Object[1];
        decodeCipherInts(new int[] {961729219, -1823389990}, length, out);
        asBilling = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());

        long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
        length = (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 21;
        out = new Object[1];
        decodeCipherString("", length, out);
        buildId = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());

        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        length = 20 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        billingId = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        length = 21 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        connectId = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());

        length = View.MeasureSpec.getSize(0) + 15;
        out = new Object[1];
        decodeCipherString("", length, out);
        dashboardId = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24;
        out = new Object[1];
        decodeCipherInts(new int[] {}, length, out);
        stripeId = new Identifier(IdentifierScope.getDefault(), ((String) out[0]).intern());
    }

    public final Identifier getBuildId() {
        int counter = branchCounter;
        int next = counter + 49;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        Identifier result = buildId;
        int following = counter + 51;
        stateCounter = following % 128;
        if (following % 2 == 0) {
            int unused = 93 / 0;
        }
        return result;
    }

    public final Identifier getConnectId() {
        int next = branchCounter + 17;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            Identifier result = connectId;
            int unused = 16 / 0;
            return result;
        }
        return connectId;
    }

    public final Identifier getBuiltId() {
        int next = stateCounter + 85;
        int reduced = next % 128;
        branchCounter = reduced;
        Identifier result;
        if (next % 2 != 0) {
            result = builtId;
            int unused = 82 / 0;
        } else {
            result = builtId;
        }
        int following = reduced + 39;
        stateCounter = following % 128;
        if (following % 2 == 0) {
            int unused = 32 / 0;
        }

        return result;
    }

    public final Identifier getAsId() {
        Identifier result = asBilling;
        int next = stateCounter + 19;
        branchCounter = next % 128;
        return result;
    }

    public final Identifier getStripeBilling() {
        Identifier result;
        int next = branchCounter + 29;
        int reduced = next % 128;
        stateCounter = reduced;
        if (next % 2 == 0) {
            result = stripeId;
            int unused = 74 / 0;
        } else {
            result = stripeId;
        }

        int following = reduced + 111;
        branchCounter = following % 128;
        return result;
    }

    public final Identifier getBusinessId() {
        int next = stateCounter + 87;
        Identifier result = businessId;
        branchCounter = next % 128;
        return result;
    }

    public final Identifier getDashboardId() {
        int next = stateCounter + 65;
        Identifier result = dashboardId;
        branchCounter = next % 128;
        return result;
    }

    public final Identifier getBuildingBilling() {
        int reduced = branchCounter = (stateCounter + 109) % 128;
        Identifier result = buildingId;
        int next = reduced + 9;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        } else {
            return result;
        }
    }

    public final Identifier getAsBilling() {
        int counter = stateCounter;
        int next = counter + 87;
        branchCounter = next % 128;
        Identifier result;
        if (next % 2 != 0) {
            result = billingId;
            int unused = 55 / 0;
        } else {
            result = billingId;
        }
        int following = counter + 119;
        branchCounter = following % 128;
        if (following % 2 != 0) {
            int unused = 77 / 0;
        }

        return result;
    }

    public final Identifier getBurdenBilling() {
        Identifier result = burdenId;
        int next = branchCounter + 51;
        stateCounter = next % 128;
        return result;
    }

    private static char key0 = '\uc6ac';
    private static char key3 = '\u7965';
    private static char key1 = '\u7455';
    private static char key2 = '\u6779';
    private static int[] baseKeySchedule = {};
    private static void decodeCipherInts(int[] data, int length, Object[] out) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] buffer = new char[data.length << 1];
            int[] keySchedule = baseKeySchedule.clone();

            for (BlockCipherState.index = 0; BlockCipherState.index < data.length; BlockCipherState.index += 2) {

                block[0] = (char) (data[BlockCipherState.index] >> 16);
                block[1] = (char) data[BlockCipherState.index];
                block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                block[3] = (char) data[BlockCipherState.index + 1];

                BlockCipherState.left = ((int) block[0] << 16) + (int) block[1];
                BlockCipherState.right = ((int) block[2] << 16) + (int) block[3];
                BlockCipherState.transformKeys(keySchedule);

                // 16 Feistel rounds
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.left ^= keySchedule[i];
                    int temp = BlockCipherState.right ^ BlockCipherState.roundFunction(BlockCipherState.left);
                    BlockCipherState.right = BlockCipherState.left;
                    BlockCipherState.left = temp;
                }

                // Swap L/R and apply final whitening keys
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right ^= keySchedule[16];
                BlockCipherState.left ^= keySchedule[17];

                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;

                BlockCipherState.transformKeys(keySchedule);

                buffer[BlockCipherState.index << 1] = block[0];
                buffer[(BlockCipherState.index << 1) + 1] = block[1];
                buffer[(BlockCipherState.index << 1) + 2] = block[2];
                buffer[(BlockCipherState.index << 1) + 3] = block[3];
            }

            result = new String(buffer, 0, length);
        }
        out[0] = result;
    }

    private static void decodeCipherString(String data, int length, Object[] out) {
        char[] input = data != null ? data.toCharArray() : (char[]) null;
        String result;
        synchronized (DecodeState.lock) {
            char[] buffer = new char[input.length];
            DecodeState.index = 0;

            for (char[] block = new char[2]; DecodeState.index < input.length; DecodeState.index += 2) {
                block[0] = input[DecodeState.index];
                block[1] = input[DecodeState.index + 1];
                int sum = 0xe390;

                // 16 TEA-style decryption rounds
                for (int round = 0; round < 16; round++) {
                    char first = block[0];
                    char second = (char) (block[1] - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    block[1] = second;
                    block[0] = (char) (first - ((second >>> 5) + key1 ^ (second + sum ^ (second << 4) + key0)));
                    sum -= 0x9e37;
                }

                buffer[DecodeState.index] = block[0];
                buffer[DecodeState.index + 1] = block[1];
            }
            result = new String(buffer, 0, length);
        }
        out[0] = result;
    }
}
