package com.talrolio.mpos.sdk.data.readdatarecord;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate;

import org.jetbrains.annotations.NotNull;

/**
 * The card's data storage as the GET PROCESSING OPTIONS command and the record steps use it: a, the data
 * object sent after the command template (its content null when there is none to send); b, the bits the
 * command is sent with; c, the tag store's data objects the data storage read updates.
 */
public final class DataStorage {
    @NotNull
    public final Tlv a;
    @NotNull
    public final byte[] b;
    @NotNull
    public final PdolUpdate c;

    public DataStorage(@NotNull Tlv a, @NotNull byte[] b, @NotNull PdolUpdate c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
