/*
 * Runs the GPO response checks in a child step. The response inside the current GpoResult becomes
 * the fixed state of a chain that runs SuccessCheck and then GpoErrorHandler.
 */
package com.s.gpoflow;

import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.s.ed.ConstantResolver;
import com.s.gpocheck.SuccessCheck;
import com.s.gporesult.GpoResult;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class CommandFlow implements Rule {

    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        // The step data must be a GpoResult, or the cast throws.
        context.child(new ConstantResolver<>(((GpoResult) context.data()).response), new RuleChain().add(new SuccessCheck()).add(new com.s.gpocheck.GpoErrorHandler()));
    }
}
