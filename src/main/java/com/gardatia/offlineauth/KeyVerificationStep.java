package com.gardatia.offlineauth;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.gardatia.card.CardRecord;
import com.gardatia.engine.ProcessingStep;
import com.gardatia.engine.StepContext;
import com.gardatia.keydata.KeyRecoveryData;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class KeyVerificationStep implements ProcessingStep {
    /**
     * Marks the status failed and stops the chain, so no later step runs.
     */
    private static void resetKeys(StepContext<KeyRecoveryData> state) {
        state.getProcessingData().j().markFailed();
        state.stop();
    }

    /**
     * Proceeds only when both the card ID tag and the card record ID are present and byte-equal. A
     * null on either side fails.
     */
    private static void verifyCurrentKeys(StepContext<KeyRecoveryData> state) {
        ProcessingData processingData = state.getProcessingData();
        Tlv tlvCardId = processingData.f(
                com.talrolio.mpos.sdk.core.emv.tlv.Billing.CARD_ID.Billing());
        byte[] data = tlvCardId != null ? tlvCardId.getContent() : null;
        CardRecord rid = processingData.q();
        byte[] cardRid = rid != null ? rid.cardId : null;
        boolean cardsEqual = data != null && cardRid != null && Arrays.equals(cardRid, data);
        if (cardsEqual) {
            state.proceed();
        } else {
            resetKeys(state);
        }
    }

    @Override
    public final void execute(com.gardatia.flow.StepCallback builder, Object state) {
        ProcessingStep.DefaultImpls.execute(this, builder, (StepContext) state);
    }

    @Override
    public final void process(@NotNull StepContext state) {
        ProcessingData processingData = state.getProcessingData();
        boolean usedKeysAreRecovered = processingData.K;
        // When K is false, the card ID check runs only if L is set. Otherwise the step passes
        // without checking.
        if (!usedKeysAreRecovered)
            if (processingData.L) {
                verifyCurrentKeys(state);
            } else {
                state.proceed();
            }
        else {
            // When K is set, the stored Billing bytes must equal the recovered data first. A
            // mismatch fails at once, with no card ID check.
            boolean expectedTheSame = Arrays.equals(state.getProcessingData().n.Billing, ((KeyRecoveryData) state.getStepData()).recoveredData);
            byte[] keysData = ((KeyRecoveryData) state.getStepData()).recoveredData;
            byte[] usedKeys = state.getProcessingData().n.Billing;
            if (expectedTheSame)
                verifyCurrentKeys(state);
            else
                resetKeys(state);
        }
    }

}
