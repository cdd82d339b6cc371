/*
 * Configures a kernel session with one fixed, ordered sequence of steps. The sequence runs from
 * timing and application selection through card processing, verification and cryptogram
 * generation, then kernel configuration, issuer scripts and completion, and ends with a sequence
 * counter. The label given by toString names this kernel.
 */
package com.s.at;

import com.braroren.flow.StepSequence;
import com.braroren.session.KernelSession;
import com.braroren.verification.CardholderVerificationStep;

import org.jetbrains.annotations.NotNull;

public final class DpasClKernel implements KernelListener {
    @Override
    public final void configure(@NotNull KernelSession kernel) {
        // The order of the then calls sets the step order; KernelConfigStep sits after
        // GenerateAcStep and before IssuerScriptStep.
        kernel.setSteps(new StepSequence()
                .then(new com.braroren.timing.ReadTimingStep())
                .then(new com.s.selectionflow.ProcessingFlow())
                .then(new com.app.setup.PipelineSetup())
                .then(new com.braroren.gpo.InitiateProcessingStep())
                .then(new com.braroren.records.ReadRecordsStep())
                .then(new com.braroren.authentication.DataAuthenticationStep())
                .then(new com.braroren.restrictions.ProcessingRestrictionsStep())
                .then(new CardholderVerificationStep())
                .then(new com.braroren.risk.RiskManagementStep())
                .then(new com.braroren.actionanalysis.ActionAnalysisStep())
                .then(new com.braroren.cryptogram.GenerateAcStep())
                .then(new com.braroren.kernelconfig.KernelConfigStep()
                )
                .then(new com.braroren.issuer.IssuerScriptStep())
                .then(new com.braroren.completion.CompletionStep())
                .then(new com.gardatia.sequence.SequenceCounter()));
    }

    @Override
    @NotNull
    public final String toString() {
        // Fixed label for this kernel, returned on every call.
        return "DPasClKernel";
    }
}
