package com.s.afl;

import com.s.recordchecks.AflParseRules;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the record checks work on: the data objects of the records read by the application file
 * locator (AFL).
 */
public final class AflData {
    @NotNull
    public final List<Tlv> tlvs;
    /** The card's AFL (from its GET PROCESSING OPTIONS answer), null when it gave none. */
    @Nullable
    public Tlv fallbackTlv;
    /** How the AFL entries are laid out. */
    @NotNull
    public AflParseRules settings = new AflParseRules();
    /** The AFL's entries, once the AFL check has read them. */
    @NotNull
    public List<AflRecord> records = Collections.emptyList();

    public AflData(@NotNull List<Tlv> tlvs) {
        this.tlvs = tlvs;
    }
}
