package com.gardatia.kernel;

import com.s.bytes.Bytes;
import com.s.tlv.DataObject;

import org.jetbrains.annotations.NotNull;

/**
 * The transaction type (9C) as the CV Rule conditions read it: cash ('01'), manual cash ('12'),
 * purchase with cashback ('09').
 */
public final class TransactionTypeChecks extends DataObject {
    public TransactionTypeChecks(@NotNull Bytes value) {
        super(0x9C, value);
    }

    /** Cash, the condition "unattended cash". */
    public final boolean isPurchaseCheck() {
        return is(0x01);
    }

    /** Manual cash. */
    public final boolean isPlaintextPin() {
        return is(0x12);
    }

    /** Purchase with cashback. */
    public final boolean isRefundCheck() {
        return is(0x09);
    }

    private boolean is(int type) {
        byte[] value = getValue().toByteArray();
        return value.length > 0 && value[0] == type;
    }
}
