package com.s.tlv;

import com.s.bytes.Bytes;

import org.jetbrains.annotations.NotNull;

/**
 * Issuer Action Code - Online (tag 9F0F): the TVR bits for which the issuer wants the online action.
 */
public final class IssuerActionCodeOnline extends DataObject {
    public IssuerActionCodeOnline(@NotNull Bytes value) {
        super(0x9F0F, value);
    }
}
