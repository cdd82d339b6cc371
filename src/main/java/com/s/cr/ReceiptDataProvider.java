package com.s.cr;

import com.app.codec.NibbleUtils;
import com.s.ed.Resolver;
import com.app.pipeline.StepContext;
import com.s.cz.ReceiptData;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the ReceiptSettings input for the nested receipt step from the wrapped ReceiptData.
 */
public final class ReceiptDataProvider implements Resolver {

    @NotNull
    private final ReceiptData data;

    public ReceiptDataProvider(@NotNull ReceiptData data) {
        this.data = data;
    }

    @Override
    public final Object resolve(StepContext context) {
        ReceiptData data = this.data;
        // When rawBytes is null, null is passed along with the label instead of a converted
        // number.
        return new ReceiptSettings(StringsKt.E(data.rawBytes != null ? NibbleUtils.nibblesToLong(data.rawBytes) : null, data.label), data.entries);
    }
}
