/*
 * A GPO command variant for stored data. It reads an integer from the data storage record once at
 * construction and hands the record's stored element over as command data. It sends a command
 * template wrapping the PDOL data, with trailing data appended after it.
 */
package com.s.gpocommand;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.app.buffer.TlvReader;
import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResponse;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class StoredDataGpoCommand extends GpoCommand {

    private final StepNode<?> context;

    /**
     * Bit 0x80 is ORed into the flags; for example, a dataBits of 3 gives flags 131.
     */
    private final int mask = 128;
    private final int dataBits;

    public StoredDataGpoCommand(@NotNull StepNode<?> context) {
        super(context);
        this.context = context;
        DataStorage data = context.processingData().b;
        // With no record the value is 0, so getFlags returns 128.
        dataBits = data != null ? TlvReader.readTagInt(data.b) : 0;
    }

    @Override
    public final int getFlags() {
        return dataBits | mask;
    }

    @Override
    public final void prepare() {
        DataStorage data = context.processingData().b;
        setData(data != null ? data.a : null);
    }

    @Override
    @NotNull
    public final GetProcessingOptionsResponse sendCommand() {
        // The card gets dataBits without the mask bit, unlike getFlags.
        return flow.card().getProcessingOptions(dataBits, ArraysKt.plus(new Tlv(com.talrolio.mpos.sdk.core.emv.tlv.Billing.COMMAND_TEMPLATE.Billing(), pdolData(), 0, 0, 12, null).toByteArray(), trailingData()));
    }
}
