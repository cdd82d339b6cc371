package com.s.tlv;

import com.s.bytes.Bytes;

import org.jetbrains.annotations.NotNull;

/**
 * Issuer Action Code - Denial (tag 9F0E): the TVR bits for which the issuer wants the denial action.
 */
public final class IssuerActionCodeDenial extends DataObject {
    public IssuerActionCodeDenial(@NotNull Bytes value) {
        super(0x9F0E, value);
    }
}
