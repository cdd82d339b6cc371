package com.s.session;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.crypto.CipherState;
import com.sdk.ids.IdGenerator;
import com.sdk.ids.StateId;

import be.zallelin.kiosk.data.CommonUtils;

public final class ServiceHolder {
    private static char xorKey;
    private static int counterA;
    private static int counterB;
    private static char[] encryptedString;

    static {
        ServiceHolder.xorKey = '\u0002';
        ServiceHolder.counterA = 0;
        ServiceHolder.counterB = 1;
        ServiceHolder.encryptedString = new char[] {};
    }

    private final String name;
    private StateId service;

    public ServiceHolder() {
        final int nameLength = 4 - Gravity.getAbsoluteGravity(0, 0);
        final byte nameShift = (byte)(ExpandableListView.getPackedPositionGroup(0L) + 86);
        final Object[] nameResult = new Object[1];
        decodeString(nameLength, "", nameShift, nameResult);
        this.name = ((String)nameResult[0]).intern();
        final int serviceNameLength = TextUtils.getOffsetBefore("", 0) + 4;
        final byte serviceNameShift = (byte)((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 86);
        final Object[] serviceNameResult = new Object[1];
        decodeString(serviceNameLength, "", serviceNameShift, serviceNameResult);
        final String serviceName = ((String)serviceNameResult[0]).intern();
        this.service = new StateId(IdGenerator.generate(), serviceName);
    }

    // Decodes a string by mapping character pairs through the lookup table, then XOR-ing every character.
    private static void decodeString(final int n, final String str, final byte b, final Object[] array) {
        final char[] charArray = (char[])((str != null) ? str.toCharArray() : str);
        final String s;
        synchronized (CipherState.lock) {
            final char[] encryptedString = ServiceHolder.encryptedString;
            final char xorKey = ServiceHolder.xorKey;
            final char[] decoded = new char[n];
            int pairEnd;
            if (n % 2 != 0) {
                pairEnd = n - 1;
                decoded[pairEnd] = (char)(charArray[pairEnd] - b);
            }
            else {
                pairEnd = n;
            }
            if (pairEnd > 1) {
                CipherState.index = 0;
                while (true) {
                    final int index = CipherState.index;
                    if (index >= pairEnd) {
                        break;
                    }
                    CipherState.first = charArray[index];
                    CipherState.second = charArray[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        decoded[CipherState.index] = (char)(CipherState.first - b);
                        decoded[CipherState.index + 1] = (char)(CipherState.second - b);
                    }
                    else {
                        CipherState.firstRow = CipherState.first / xorKey;
                        CipherState.firstColumn = CipherState.first % xorKey;
                        CipherState.secondRow = CipherState.second / xorKey;
                        CipherState.secondColumn = CipherState.second % xorKey;
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = CommonUtils.INSTANCE.modulo(CipherState.firstRow, xorKey, 1, xorKey);
                            CipherState.secondRow = CommonUtils.INSTANCE.modulo(CipherState.secondRow, xorKey, 1, xorKey);
                            final int firstIndex = CipherState.firstRow * xorKey + CipherState.firstColumn;
                            final int secondIndex = CipherState.secondRow * xorKey + CipherState.secondColumn;
                            final int position = CipherState.index;
                            decoded[position] = encryptedString[firstIndex];
                            decoded[position + 1] = encryptedString[secondIndex];
                        }
                        else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = CommonUtils.INSTANCE.modulo(CipherState.firstColumn, xorKey, 1, xorKey);
                            CipherState.secondColumn = CommonUtils.INSTANCE.modulo(CipherState.secondColumn, xorKey, 1, xorKey);
                            final int firstIndex = CipherState.firstRow * xorKey + CipherState.firstColumn;
                            final int secondIndex = CipherState.secondRow * xorKey + CipherState.secondColumn;
                            final int position = CipherState.index;
                            decoded[position] = encryptedString[firstIndex];
                            decoded[position + 1] = encryptedString[secondIndex];
                        }
                        else {
                            final int firstIndex = CipherState.firstRow * xorKey + CipherState.secondColumn;
                            final int secondIndex = CipherState.secondRow * xorKey + CipherState.firstColumn;
                            final int position = CipherState.index;
                            decoded[position] = encryptedString[firstIndex];
                            decoded[position + 1] = encryptedString[secondIndex];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            for (int i = 0; i < n; ++i) {
                decoded[i] ^= 0x359a;
            }
            s = new String(decoded);
        }
        array[0] = s;
    }

    public final StateId getService() {
        final int step = ServiceHolder.counterA = (ServiceHolder.counterB + 21) % 128;
        final StateId service = this.service;
        ServiceHolder.counterB = (step + 61) % 128;
        return service;
    }
}
