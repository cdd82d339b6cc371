/*
 * Resolves the ReceiptData it was built with into a ReceiptSettings that holds the entries and the
 * result of a string match.
 */
package com.s.cr;

import com.s.ed.Resolver;
import com.lorlatec.util.FormattingKt;
import com.sdk.execution.StepNode;
import com.s.cz.ReceiptData;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ReceiptDataProvider implements Resolver {

    @NotNull
    private final ReceiptData data;

    public ReceiptDataProvider(@NotNull ReceiptData data) {
        this.data = data;
    }

    @Override
    public final Object resolve(StepNode context) {
        ReceiptData data = this.data;
        // The comparison is case-sensitive. When rawBytes is null, the result is true only if
        // label is also null.
        return new ReceiptSettings(StringsKt.equals(data.rawBytes != null ? FormattingKt.nibblesToLong(data.rawBytes) : null, data.label, false), data.entries);
    }
}
