/*
 * Runs a nested sequence that loads and then applies configuration, but only when processingData
 * carries a kernel configuration. Without one it reports a failure through StepErrors. The
 * resolver, typed on KernelConfigState, goes to runSubflow together with the sequence.
 */
package com.braroren.kernelconfig;

import com.braroren.configstate.KernelConfigResolver;
import com.braroren.configstate.KernelConfigState;
import com.s.ed.Resolver;
import com.braroren.flow.Step;
import com.braroren.flow.StepContext;
import com.braroren.flow.StepErrors;
import com.braroren.flow.StepSequence;
import com.braroren.subflow.SubflowState;

import org.jetbrains.annotations.NotNull;

public final class KernelConfigStep implements Step {
    private final Resolver<KernelConfigState> resolver;

    private KernelConfigStep(@NotNull Resolver<KernelConfigState> resolver) {
        this.resolver = resolver;
    }

    /**
     * The public constructor always uses a KernelConfigResolver.
     */
    public KernelConfigStep() {
        this(new KernelConfigResolver());
    }

    @Override
    public final void execute(@NotNull StepContext layer) {
        if (layer.processingData().kernelConfig == null) {
            StepErrors.Companion.fail(layer, 0, null, false, 7);
        } else {
            // ConfigLoadStep is chained ahead of ConfigApplyStep.
            StepSequence sequence = new StepSequence<>().then(new com.braroren.configload.ConfigLoadStep()).then(new com.braroren.configapply.ConfigApplyStep());
            layer.runSubflow(this.resolver, sequence);
        }

    }

    @Override
    public final void onSubflowResult(SubflowState subflowState, Object param) {
        // Subflow results go to the Step defaults, with the parameter cast to a StepContext.
        Step.Defaults.handleSubflowResult(this, subflowState, (StepContext) param);
    }
}
