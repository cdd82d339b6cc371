/*
 * Builds a GET PROCESSING OPTIONS command whose only body is the PDOL related data inside the
 * command template, with flags 0 and no trailing data object.
 */
package com.s.gpocommand;

import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResponse;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import org.jetbrains.annotations.NotNull;

/**
 * GET PROCESSING OPTIONS without data storage: the command template (83) around the PDOL related data.
 */
public final class StandardGpoCommand extends GpoCommand {
    public StandardGpoCommand(@NotNull StepNode<?> flow) {
        super(flow);
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public void prepare() {
        // Clears any data object, so trailingData gives an empty array.
        setData(null);
    }

    @Override
    @NotNull
    public GetProcessingOptionsResponse sendCommand() {
        // The TLV is encoded again on each send, so pdolData is read at send time.
        return flow.card().getProcessingOptions(0, new Tlv(Billing.COMMAND_TEMPLATE.Billing(), pdolData()).toByteArray());
    }
}
