package com.s.gpocommand;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.s.flow.FlowContext;
import com.s.gpo.GpoResponse;
import com.s.processing.ProcessingState;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class StoredDataGpoCommand extends GpoCommand {

    private final FlowContext<ProcessingState> context;

    private final int mask = 128;
    private final int dataBits;

    public StoredDataGpoCommand(@NotNull FlowContext<ProcessingState> context) {
        super(context);
        this.context = context;
        DataStorage data = context.getProcessingData().b;
        // With no data storage, dataBits is 0, so the flags are just 128.
        dataBits = data != null ? com.s.util.Bytes.toInt(data.b) : 0;
    }

    @Override
    public final int getFlags() {
        // Bit 128 is always set on top of dataBits. For example, dataBits 0x01 gives flags 0x81.
        return dataBits | mask;
    }

    @Override
    public final void prepare() {
        DataStorage data = context.getProcessingData().b;
        // Null data storage hands null to setData.
        setData(data != null ? data.a : null);
    }

    @Override
    @NotNull
    public final GpoResponse sendCommand() {
        // The card receives dataBits without the 128 mask. The body is the command template TLV
        // around pdolData(), followed by trailingData().
        return flow.getCard().getProcessingOptions(dataBits, ArraysKt.plus(new Tlv(com.talrolio.mpos.sdk.core.emv.tlv.Billing.COMMAND_TEMPLATE.Billing(), pdolData(), 0, 0, 12, null).toByteArray(), trailingData()));
    }
}
