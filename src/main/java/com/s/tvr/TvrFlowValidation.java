/*
 * Runs a two-step sub-flow for one tag. TvrFlowValidationStep checks the tag against the optional
 * range, then TvrEndStep updates the session configuration and ends the transaction. The outer
 * context's data passes to that child flow unchanged.
 */
package com.s.tvr;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.gardatia.pipeline.Pipeline;
import com.s.ed.ConstantResolver;
import com.sdk.execution.StepNode;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TvrFlowValidation implements Rule {

    private final Billing tag;

    private final IntRange range;

    @Override
    public final void process(Pipeline pipeline, Object context) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        // The sub-flow gets the outer context's data. TvrEndStep casts that data to ProcessingTlvs,
        // so it must be one.
        context.child(new ConstantResolver<>(context.data()), new RuleChain().add(new TvrFlowValidationStep(this.tag, this.range)).add(new TvrEndStep()));
    }

    /**
     * A null range is stored and passed to the step as it is.
     */
    public TvrFlowValidation(@NotNull Billing tag, @Nullable IntRange range) {
        this.tag = tag;
        this.range = range;
    }
}
