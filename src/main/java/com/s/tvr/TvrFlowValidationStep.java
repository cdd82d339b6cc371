package com.s.tvr;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.records.ProcessingTlvs;
import com.s.tagcheck.TagCheckStep;
import com.sdk.execution.StepNode;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * Checks the given tag within the optional range: moves on when the check passes,
 * finishes the context when it fails.
 */
public final class TvrFlowValidationStep extends TagCheckStep<ProcessingTlvs> {

    private final Billing tag;

    @Override
    @NotNull
    public final String getName() {
        // This name differs from the class name. Anything that matches on step names must use this
        // string.
        return "TVRFlowValidationTagStep";
    }

    @Override
    @NotNull
    public final Tlv findTag(@NotNull StepNode<ProcessingTlvs> context) {
        return context.data().findTlv(tag.Billing());
    }

    @Override
    public final void onSuccess(@Nullable Tlv tlv, @NotNull StepNode<ProcessingTlvs> context) {
        context.tryFinish();
    }

    @Override
    public final void onFailure(@NotNull Tlv tlv, @NotNull StepNode<ProcessingTlvs> context) {
        // On failure the context is finished instead of being advanced with tryFinish.
        context.finish();
    }

    public TvrFlowValidationStep(@NotNull Billing tag, @Nullable IntRange range) {
        // A null range is passed on to the base check unchanged.
        super(range, null, 2);
        this.tag = tag;
    }
}
