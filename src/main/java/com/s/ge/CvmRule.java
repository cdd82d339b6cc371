/*
 * Wraps one two-byte CVM rule. The first byte is the method code: its low six bits select the
 * method and bit 0x40 allows falling through to the next rule. The second byte is the condition.
 * isConditionMet maps that condition to transaction-type checks, terminal support flags, or amount
 * comparisons against the list's primary or secondary record, while the other public methods
 * classify the method code. All stores are read at call time from the context given to the
 * constructor.
 */
package com.s.ge;

import com.s.bytes.ByteString;
import com.s.context.TransactionContext;
import com.s.logging.Logger;
import com.s.store.TagStore;
import com.s.tlv.DataObject;
import com.zalratec.bytes.ByteUtils;
import com.zalratec.data.AmountValue;
import com.zalratec.data.CvmList;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceSettings;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.TransactionTypeChecks;

/**
 * A single rule from the CVM list.
 */
public final class CvmRule {
    private Logger sdkTag = Logger.create(
            "ContactlessReaderSdk::core", "Connect", "3.0.6");
    /**
     * Raw first byte including bit 0x40, read directly by CvmListAssessment when storing results.
     */
    byte code;
    byte checkType;
    private TagStore cardStore;
    private DeviceMap sdkConnection;
    private TagStore sessionStore;
    /**
     * Valid values of the code's low six bits; comparisons mask first, so 0x42 counts as 2.
     */
    private static final byte[] ALLOWED_CODES = new byte[] {
            0,
            1,
            2,
            3,
            4,
            5,
            30,
            31,
    };

    /**
     * The value must hold at least two bytes.
     */
    public CvmRule(ByteString rootValue, TransactionContext context) {
        this.code = rootValue.byteAt(0);
        this.checkType = rootValue.byteAt(1);
        this.cardStore = context.getCardStripe();
        this.sdkConnection = context.getSdkConnection();
        this.sessionStore = context.getCardStripe();
    }

    /**
     * Both values must be present and byte-for-byte equal. A missing value gives false, which
     * makes conditions 6 to 9 false as well.
     */
    private boolean amountsMatch() {
        DataObject obj = this.cardStore.get(24362);
        DeviceState dol = this.sdkConnection.get(40770);
        if(obj == null) {
            return false;
        }
        if(dol == null) {
            return false;
        }
        obj.getValue().toString();
        dol.getValue().toHex();
        byte[] obj1 = obj.getValue().toByteArray();
        byte[] obj2 = dol.getValue().getBytes();
        return java.util.Arrays.equals(obj1, obj2);
    }

    /**
     * Parses the card amount as a base-10 int, so "1500" against a threshold of 1000 with type 1
     * gives true. Non-digit text or a value past int range throws, and the catch turns that into
     * false.
     */
    private boolean compareAmount(int compareType, ByteString maybeThreshold) {
        // Any failure while reading or parsing the amount counts as "condition not met"
        try {
            DataObject transactionAmount = (AmountValue) cardStore.get(40706);
            if (transactionAmount == null) {
                return false;
            }
            return compareLongWithBytes(compareType,
                    Integer.parseInt(transactionAmount.getValue().toString(), 10), maybeThreshold);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Type 1 asks whether the amount exceeds the threshold and -1 whether it is below it. Any
     * other type, and equal values, give false: 1000 against 1000 is false under both types.
     */
    private static boolean compareLongWithBytes(int comparisonType, long longValue, ByteString bytesValue) {
        boolean result = false;
        long bytesLongValue = ByteUtils.toLong(bytesValue.getBytes());
        String.valueOf(bytesValue);
        if (comparisonType == 1) {
            if (longValue > bytesLongValue) {
                result = true;
            }
        } else if (comparisonType == -1) {
            if (longValue < bytesLongValue) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Support is read from flags in session tag 40755. When that object is missing, every code,
     * including 0, is unsupported.
     */
    private boolean cvmSupported() {
        DeviceSettings obj = (DeviceSettings) this.sessionStore.get(40755);
        if(obj == null) {
            return false;
        }
        // The lower six bits hold the CVM code
        switch(this.code & 0x3f) {
            case 0:
                return true;
            case 1:
                return obj.isFlagD();
            case 2:
                return obj.isFlagB();
            case 3:
                return obj.isFlagD() && obj.isFlagA();
            case 4:
                return obj.isFlagF();
            case 5:
                return obj.isFlagF() && obj.isFlagA();
            case 30:
                return obj.isFlagA();
            case 31:
                return obj.isFlagE();
            default:
                return false;
        }
    }

    public final boolean isAllowedCode() {
        byte codeOnly = (byte) (this.code & 0x3f);
        for(byte allowed : ALLOWED_CODES) {
            if(allowed == codeOnly) {
                return true;
            }
        }
        return false;
    }

    /**
     * Code 0 never counts as required, even when supported.
     */
    public final boolean isCvmRequired() {
        return this.cvmSupported() && !this.isCode0();
    }

    public final boolean isCode30() {
        return (this.code & 0x3f) == 30;
    }

    /**
     * The condition byte is compared whole, without masking, so any value outside 0 to 9 is unmet.
     * Conditions 6 to 9 need the list entry under 142 to exist.
     */
    public final boolean isConditionMet() {
        TransactionTypeChecks op = (TransactionTypeChecks) this.cardStore.get(156);
        CvmList obj = (CvmList) this.sdkConnection.get(142);
        switch(this.checkType) {
            case 0:
                return true;
            case 1:
                return op != null && op.isPurchaseCheck();
            case 2:
                return op != null && !op.isPurchaseCheck() && !op.isPlaintextPin() && !op.isRefundCheck();
            case 3:
                return this.cvmSupported();
            case 4:
                return op != null && op.isPlaintextPin();
            case 5:
                return op != null && op.isRefundCheck();
            case 6:
                return this.amountsMatch() && this.compareAmount(-1, obj.getPrimaryRecord());
            case 7:
                return this.amountsMatch() && this.compareAmount(1, obj.getPrimaryRecord());
            case 8:
                return this.amountsMatch() && this.compareAmount(-1, obj.getSecondaryRecord());
            case 9:
                return this.amountsMatch() && this.compareAmount(1, obj.getSecondaryRecord());
            default:
                return false;
        }
    }

    public final boolean isCode0() {
        return (this.code & 0x3f) == 0;
    }

    /**
     * Tests bit 0x40 only: code 0x42 gives true, 0x02 gives false.
     */
    public final boolean hasLowBits() {
        // b7: apply the succeeding CV Rule if this CVM is unsuccessful.
        return (this.code & 0x40) != 0;
    }

    public final boolean isOnlinePin() {
        return (this.code & 0x3f) == 2;
    }

    public final boolean isCode31() { return (this.code & 0x3f) == 31; }
}
