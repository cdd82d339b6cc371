/*
 * Wraps the given bytes as the value of data object 9F02 through the DataObject base.
 */
package com.zalratec.data;

import com.s.bytes.Bytes;
import com.s.tlv.DataObject;

import org.jetbrains.annotations.NotNull;

/**
 * The amount authorised (9F02, n12).
 */
public final class AmountValue extends DataObject {
    public AmountValue(@NotNull Bytes value) {
        super(0x9F02, value);
    }
}
