package com.s.gpocommand;

import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResponse;
import com.sdk.gpo.GetProcessingOptionsResult;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GET PROCESSING OPTIONS (EMV Book 3, 6.5.8): prepares its data, sends the command to the card and
 * keeps the card's answer in the processing data (field k, its data objects among the card's data),
 * then hands on. A card that does not answer is tried again.
 */
public abstract class GpoCommand {
    @NotNull
    protected final StepNode<?> flow;
    /** The data object sent after the command template, null when there is none. */
    @Nullable
    private Tlv data;

    public GpoCommand(@NotNull StepNode<?> flow) {
        this.flow = flow;
    }

    /** The command's flags (bit 8: the data storage variant). */
    public abstract int getFlags();

    /** Sets what the command sends after its command template. */
    public abstract void prepare();

    @NotNull
    public abstract GetProcessingOptionsResponse sendCommand();

    public final void setData(@Nullable Tlv data) {
        this.data = data;
    }

    /** The PDOL related data: the values of the tag store's data objects, in order. */
    @NotNull
    public final byte[] pdolData() {
        return flow.processingData().e().toByteArray();
    }

    /** What is sent after the command template: the data object set by prepare, else nothing. */
    @NotNull
    public final byte[] trailingData() {
        return data != null && data.getContent() != null ? data.toByteArray() : new byte[0];
    }

    public final void process() {
        prepare();
        flow.perform(this::sendCommand, response -> {
            ProcessingData processingData = flow.processingData();
            processingData.k = response;
            GetProcessingOptionsResult options = response.getParsedData();
            if (options != null && options.getTlvList() != null) {
                for (Tlv tlv : options.getTlvList()) {
                    processingData.addCardData(tlv);
                }
            }
            flow.tryFinish();
            return Unit.INSTANCE;
        }, null);
    }
}
