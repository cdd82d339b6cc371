package com.s.tvr;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.s.engine.FixedDataResolver;
import com.s.engine.Step;
import com.s.engine.StepChain;
import com.s.engine.StepContext;
import com.s.listener.StepListener;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs a sub-flow that checks the given tag within the given range, then runs TvrEndStep.
 */
public final class TvrFlowValidation implements Step {

    private final Billing tag;

    private final IntRange range;

    @Override
    public final void execute(StepListener listener, Object context) {
        Step.DefaultImpls.execute(this, listener, (StepContext) context);
    }

    @Override
    public final void process(@NotNull StepContext context) {
        // The sub-flow gets the outer context's data. TvrEndStep casts that data to CardTlvData,
        // so it must be one.
        context.runSubFlow(new FixedDataResolver(context.getData()), new StepChain().add(new TvrFlowValidationStep(this.tag, this.range)).add(new TvrEndStep()));
    }

    public TvrFlowValidation(@NotNull Billing tag, @Nullable IntRange range) {
        this.tag = tag;
        this.range = range;
    }
}
