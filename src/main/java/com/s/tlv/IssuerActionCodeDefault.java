package com.s.tlv;

import com.s.bytes.Bytes;

import org.jetbrains.annotations.NotNull;

/**
 * Issuer Action Code - Default (tag 9F0D): the TVR bits for which the issuer wants the default action.
 */
public final class IssuerActionCodeDefault extends DataObject {
    public IssuerActionCodeDefault(@NotNull Bytes value) {
        super(0x9F0D, value);
    }
}
