/*
 * Routes to CdCvmStep only when cdCvmSupported and cdCvmPerformed are both true, building a fresh
 * CvmState for that chain. Any other combination passes the same SignatureAndNoCvmData unchanged,
 * through a ConstantResolver, to StandardCvmStep.
 */
package com.sdk.routing;

import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.s.ed.ConstantResolver;
import com.sdk.cdcvm.CdCvmStep;
import com.sdk.cvm.CvmStateResolver;
import com.sdk.execution.StepNode;
import com.sdk.standard.StandardCvmStep;
import com.seltabex.config.SignatureAndNoCvmData;

import org.jetbrains.annotations.NotNull;

public final class CdCvmRoutingStep implements Rule {
    @Override
    public final void process(com.gardatia.pipeline.Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode context) {
        SignatureAndNoCvmData data = (SignatureAndNoCvmData) context.data();
        if (data.cdCvmSupported && data.cdCvmPerformed) {
            context.child(new CvmStateResolver(), new RuleChain().add(new CdCvmStep()));
        } else {
            context.child(new ConstantResolver<>(data), new RuleChain().add(new StandardCvmStep()));
        }
    }
}
