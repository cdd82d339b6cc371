/*
 * Holds a command APDU's fields and builds its bytes in order: four header bytes, then a one-byte
 * Lc and the data when data is present, then one Le byte when Le is present.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import java.io.ByteArrayOutputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A command APDU: header (CLA INS P1 P2), optional data (with Lc) and optional Le.
 */
public final class ApduRequest<Data> {
    private final int cla;
    private final int ins;
    private final int p1;
    private final int p2;
    @Nullable
    private final RequestData<Data> data;
    @Nullable
    private final Integer le;

    public ApduRequest(int cla, int ins, int p1, int p2, @Nullable RequestData<Data> data, @Nullable Integer le) {
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.data = data;
        this.le = le;
    }

    @Nullable
    public final RequestData<Data> getData() {
        return data;
    }

    @NotNull
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // write(int) keeps the low eight bits, so 0x80 becomes the single byte 80.
        out.write(cla);
        out.write(ins);
        out.write(p1);
        out.write(p2);
        if (data != null) {
            byte[] bytes = data.toByteArray();
            // Lc is the data length. For example, SELECT with 7 name bytes and Le 0 gives 00 A4 04
            // 00 07, the 7 bytes, then 00: 13 bytes in all.
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        // An Le of 0 still writes a 00 byte; only null leaves Le out.
        if (le != null) {
            out.write(le);
        }
        return out.toByteArray();
    }
}
