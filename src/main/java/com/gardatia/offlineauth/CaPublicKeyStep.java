package com.gardatia.offlineauth;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.gardatia.engine.ProcessingStep;
import com.gardatia.engine.StepContext;
import com.gardatia.keydata.KeyRecoveryData;
import com.gardatia.result.VerificationResults;
import com.gardatia.status.AuthStatus;
import com.gardatia.types.AnalysisFlags;

import org.jetbrains.annotations.NotNull;

public final class CaPublicKeyStep implements ProcessingStep {
    @Override
    public final void execute(com.gardatia.flow.StepCallback builder, Object state) {
        ProcessingStep.DefaultImpls.execute(this, builder, (StepContext) state);
    }

    @Override
    public final void process(@NotNull StepContext state) {
        AuthStatus status = state.getProcessingData().j();
        VerificationResults data = state.getProcessingData().i();
        // The status is marked not performed and the EIGHTH flag set before any check, so both
        // stay that way even when this step stops.
        status.setPerformed(false);
        data.flags.set(AnalysisFlags.AnalysisField.EIGHTH, true);
        KeyRecoveryData raw = (KeyRecoveryData) state.getStepData();
        // All five recovery fields must be non-null; any missing one skips the key lookup and
        // takes the failure path below.
        boolean hasRaw = raw.keyIndex.getContent() != null && raw.certificate.getContent() != null
                && raw.exponent.getContent() != null && raw.remainder.getContent() != null
                && raw.signedData.getContent() != null;
        raw.keyIndex.getContent();
        raw.certificate.getContent();
        raw.exponent.getContent();
        raw.remainder.getContent();
        raw.signedData.getContent();
        if (hasRaw) {
            TerminalCAPublicKey key = ((KeyRecoveryData) state.getStepData()).caPublicKey;
            if (key != null) {
                String rid = ((KeyRecoveryData) state.getStepData()).rid;
                ((KeyRecoveryData) state.getStepData()).keyIndex.getContent();
                key.getPublicKeyModulus();
                key.getExponent();
                // A present CA public key lets the chain continue without touching the status
                // again.
                state.proceed();
                return;
            }
            String rid = ((KeyRecoveryData) state.getStepData()).rid;
            ((KeyRecoveryData) state.getStepData()).keyIndex.getContent();
        }
        // Reached when a field is missing or no key exists for the RID. Marks the status failed
        // and incomplete, then stops the chain.
        AuthStatus finalStatus = state.getProcessingData().j();
        finalStatus.markFailed();
        finalStatus.markIncomplete();
        state.stop();
    }
}
