package com.s.afl;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * What the record checks work on: the data objects of the records read by the application file
 * locator (AFL).
 */
public final class AflData {
    @NotNull
    public final List<Tlv> tlvs;

    public AflData(@NotNull List<Tlv> tlvs) {
        this.tlvs = tlvs;
    }
}
