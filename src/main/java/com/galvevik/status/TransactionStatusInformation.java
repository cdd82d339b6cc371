package com.galvevik.status;

import com.shared.bits.ByteInfo;
import com.shared.data.ByteInfoStructure;

import java.util.Collections;

/**
 * Transaction status information (TSI, tag 9B): two bytes, all bits clear at the start.
 */
public final class TransactionStatusInformation extends ByteInfoStructure {
    /** Byte 1: what was performed (b8 offline data authentication, b7 cardholder verification). */
    public final ByteInfo flags;

    public TransactionStatusInformation() {
        super(Collections.emptyList(), 2);
        this.flags = getByteInfoList().get(0);
    }
}
