/*
 * Request data kept as hex text and converted to bytes by HexConverter on each toByteArray call.
 */
package com.talrolio.mpos.sdk.card.apdu.base;

import com.support.hex.HexConverter;

import org.jetbrains.annotations.NotNull;

public class HexStringCommandData extends RequestData<String> {

    public HexStringCommandData(@NotNull String data) {
        super(data);
    }

    @Override
    @NotNull
    public byte[] toByteArray() {
        return HexConverter.hexToBytes(getData());
    }
}
