package com.galvevik.status;

import com.shared.data.ByteInfoStructure;

import java.util.Collections;

/**
 * Transaction status information (TSI, tag 9B): two bytes, all bits clear at the start.
 */
public final class TransactionStatusInformation extends ByteInfoStructure {
    public TransactionStatusInformation() {
        super(Collections.emptyList(), 2);
    }
}
