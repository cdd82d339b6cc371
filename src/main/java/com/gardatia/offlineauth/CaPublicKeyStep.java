/*
 * Checks that the data needed for offline data authentication is present and that a CA public key
 * was found for it. It first updates the verification results and status flags. It then either
 * lets the step node continue or records a failure and ends it, and later steps see the outcome
 * only through those shared status objects and the node's finish calls.
 */
package com.gardatia.offlineauth;

import com.talrolio.mpos.sdk.data.external.TerminalCAPublicKey;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.galvevik.status.TransactionStatusInformation;
import com.galvevik.verification.TerminalVerificationResults;
import com.s.ck.OfflineDataAuthenticationData;
import com.sdk.execution.StepNode;
import com.shared.bits.ByteInfo;

import org.jetbrains.annotations.NotNull;

public final class CaPublicKeyStep implements Rule {
    @Override
    public final void process(Pipeline builder, Object state) {
        Rule.Defaults.process(this, builder, (StepNode) state);
    }

    @Override
    public final void evaluate(@NotNull StepNode state) {
        TerminalVerificationResults status = state.processingData().j();
        TransactionStatusInformation data = state.processingData().i();
        // "ODA not performed" is cleared and the EIGHTH flag ("ODA performed") set before any check,
        // so both stay that way even when this step stops.
        status.setPerformed(false);
        data.flags.setBit(ByteInfo.AnalysisField.EIGHTH, true);
        OfflineDataAuthenticationData raw = (OfflineDataAuthenticationData) state.data();
        // All five elements must have content, and a single missing one skips the key lookup and
        // goes straight to the failure path below.
        boolean hasRaw = raw.getCaPkIndex().getContent() != null && raw.getIssuerPKCertificate().getContent() != null
                && raw.getIssuerPKExponent().getContent() != null && raw.getIssuerPKReminder().getContent() != null
                && raw.getIccPKCertificate().getContent() != null;
        raw.getCaPkIndex().getContent();
        raw.getIssuerPKCertificate().getContent();
        raw.getIssuerPKExponent().getContent();
        raw.getIssuerPKReminder().getContent();
        raw.getIccPKCertificate().getContent();
        if (hasRaw) {
            TerminalCAPublicKey key = ((OfflineDataAuthenticationData) state.data()).getCaPublicKey();
            // With every element present, only a non-null CA public key lets the step finish
            // through tryFinish, and the early return keeps the failure marks below from being
            // set.
            if (key != null) {
                String rid = ((OfflineDataAuthenticationData) state.data()).getRid();
                ((OfflineDataAuthenticationData) state.data()).getCaPkIndex().getContent();
                key.getPublicKeyModulus();
                key.getExponent();
                state.tryFinish();
                return;
            }
            String rid = ((OfflineDataAuthenticationData) state.data()).getRid();
            ((OfflineDataAuthenticationData) state.data()).getCaPkIndex().getContent();
        }
        // Reached when any element is missing or no CA key is available, so the results are marked
        // failed and incomplete before the node finishes.
        TerminalVerificationResults finalStatus = state.processingData().j();
        finalStatus.markFailed();
        finalStatus.markIncomplete();
        state.finish();
    }
}
