/*
 * Routes a flow context in one of two ways: into a chain of cryptogram and offline-authorisation
 * checks that ends in completion, or into a CDA request. run combines flags from the processing
 * data and from the ProcessingState in the context with card support for online ODA and whether an
 * application cryptogram is present. Each path is handed to context.runFlow with its own resolver.
 * The CDA path instead ends the application when processing data field k is null.
 */
package com.s.oda;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.checks.SignedDynamicApplicationDataCheck;
import com.s.completion.CompletionStep;
import com.s.flow.FlowContext;
import com.s.flow.Outcomes;
import com.s.flow.Step;
import com.s.processing.ProcessingState;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class OdaRouteStep implements Step {

    /**
     * IntRange is inclusive at both ends, so this range admits only the value 8; it is the bound
     * TagRangeCheck applies to the application cryptogram tag.
     */
    private final IntRange range = new IntRange(8, 8);

    @Override
    public final void execute(com.s.task.TaskRunner runner, Object obj) {
        // Delegates to Step's default implementation; obj must be a FlowContext or the cast throws
        // ClassCastException.
        Step.DefaultImpls.execute(this, runner, (FlowContext) obj);
    }

    @Override
    public final void run(@NotNull FlowContext context) {
        boolean cdaCheckPerformed = context.getProcessingData().n().cdaCheckPerformed;

        boolean offlineAuthorisationPerformed = ((ProcessingState) context.getState()).offlineAuthorisationPerformed;

        if (!cdaCheckPerformed && !offlineAuthorisationPerformed) {
            boolean requestCda = ((ProcessingState) context.getState()).cardRequirements.isOdaForOnlineAuthorisationSupported();

            boolean offlineAuthorisationSucceeded = context.getProcessingData().n().offlineAuthorisationSucceeded;

            ProcessingData data = context.getProcessingData();

            Tlv cryptogram = data.a(com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_CRYPTOGRAM.Billing());
            // content stays null when the cryptogram tag is absent; with online ODA supported and
            // offline authorisation succeeded, that null sends the flow to the CDA request path.
            byte[] content = null;
            if (cryptogram != null) {
                content = cryptogram.getContent();
            }

            // The cryptogram checks run unless online ODA applies and no cryptogram is present yet.
            if (!requestCda || !offlineAuthorisationSucceeded || content != null) {
                context.runFlow(new com.s.cdastate.CdaStateResolver(),
                        new com.s.flow.StepChain().then(new com.s.tags.TagRangeCheck(com.talrolio.mpos.sdk.core.emv.tlv.Billing.APPLICATION_CRYPTOGRAM, range)).then(new SignedDynamicApplicationDataCheck()).then(new com.s.offlineauth.OfflineAuthCheck()).then(new com.s.offlineauth.OfflineAuthResultStep()).then(new com.s.cryptogram.CryptogramStep()).then(new CompletionStep())
                );
            } else {
                if (context.getProcessingData().k == null) {
                    Outcomes.DefaultImpls.endApplication(context, 0, null, false, 7);
                } else {
                    context.runFlow(new com.s.flow.FixedResolver(context.getProcessingData()),
                            new com.s.flow.StepChain().then(new com.s.cda.CdaRequestStep())
                    );
                }
            }
        } else {
            // Once a CDA check or offline authorisation has been performed, only the CDA request
            // path remains, with the same ending when k is null.
            if (context.getProcessingData().k == null) {
                Outcomes.DefaultImpls.endApplication(context, 0, null, false, 7);
            } else {
                context.runFlow(new com.s.flow.FixedResolver(context.getProcessingData()),
                        new com.s.flow.StepChain().then(new com.s.cda.CdaRequestStep())
                );
            }
        }
    }
}
