/*
 * Base for request payloads: holds a fixed data value and derives its hex text from the byte form
 * that subclasses supply.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.s.core.ByteSerializable;

import org.jetbrains.annotations.NotNull;

public abstract class RequestData<Data> implements ByteSerializable {
    private final Data data;

    public RequestData(Data data) {
        this.data = data;
    }

    public final Data getData() {
        return data;
    }

    @NotNull
    public String toHexString() {
        // Hex text is rebuilt from toByteArray on every call.
        return ByteSerializable.Hex.toHexString(this);
    }
}
