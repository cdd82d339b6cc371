/*
 * Decides whether offline authentication may go on by comparing stored key data with the card. Two
 * processing flags choose the path: no check, a card ID check only, or a comparison of stored and
 * recovered data followed by the card ID check. Every failure marks the verification results
 * failed and finishes the node, while success calls tryFinish.
 */
package com.gardatia.offlineauth;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.gardatia.card.CardRecord;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.ck.OfflineDataAuthenticationData;
import com.sdk.execution.StepNode;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class KeyVerificationStep implements Rule {
    private static void resetKeys(StepNode<OfflineDataAuthenticationData> state) {
        state.processingData().j().markFailed();
        state.finish();
    }

    private static void verifyCurrentKeys(StepNode<OfflineDataAuthenticationData> state) {
        ProcessingData processingData = state.processingData();
        Tlv tlvCardId = processingData.d(
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.CARD_ID.Billing());
        byte[] data = tlvCardId != null ? tlvCardId.getContent() : null;
        CardRecord rid = processingData.cardRecord;
        byte[] cardRid = rid != null ? rid.cardId : null;
        // Both IDs must be present and equal byte for byte, so a missing TLV, a missing card
        // record or a null ID counts as a mismatch.
        boolean cardsEqual = data != null && cardRid != null && Arrays.equals(cardRid, data);
        if (cardsEqual) {
            state.tryFinish();
        } else {
            resetKeys(state);
        }
    }

    @Override
    public final void process(Pipeline builder, Object state) {
        Rule.Defaults.process(this, builder, (StepNode) state);
    }

    @Override
    public final void evaluate(@NotNull StepNode state) {
        ProcessingData processingData = state.processingData();
        boolean usedKeysAreRecovered = processingData.K;
        // With K and L both false, nothing is compared and the node finishes at once.
        if (!usedKeysAreRecovered)
            if (processingData.L) {
                verifyCurrentKeys(state);
            } else {
                state.tryFinish();
            }
        else {
            // When K is set, the stored DS summary must equal the recovered one first. A
            // mismatch fails at once, with no card ID check.
            boolean expectedTheSame = Arrays.equals(state.processingData().N.c, ((OfflineDataAuthenticationData) state.data()).getRecoveredData());
            byte[] keysData = ((OfflineDataAuthenticationData) state.data()).getRecoveredData();
            byte[] usedKeys = state.processingData().N.c;
            // Arrays.equals treats two null arrays as equal, so when both are null the card ID
            // check still runs.
            if (expectedTheSame)
                verifyCurrentKeys(state);
            else
                resetKeys(state);
        }
    }

}
