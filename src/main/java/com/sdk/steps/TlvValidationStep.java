package com.sdk.steps;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.context.StepContext;
import com.sdk.flow.StateMachine;
import com.sdk.flow.StepResult;
import com.s.ed.TransactionStep;
import com.sdk.flow.Transitions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TlvValidationStep<InputData> implements TransactionStep {
    private static final byte[] stringData = null;
    private static final int stringDataOffset;
    private static final byte[] keyData;
    private static final int keyDataOffset;
    private static int decryptCounter;
    private static int decryptStep;
    private static int flowCounter;
    private static int flowState;
    private static long cipherKey;
    private static char[] cipherChars;
    private static long cipherSeed;

    static {
        stringDataOffset = 0;
        keyData = null;
        keyDataOffset = 0;
        decryptStep = 1;
        initStringData();
        initKeyData();
        flowCounter = 0;
        flowState = 1;
        cipherKey = 4966090065985616490L;
        cipherChars = new char[]{};
        cipherSeed = 5704214780316797119L;
    }

    @Override
    public final void run(StepContext context, Object input) {
        flowCounter = (flowState + 7) % 128;
        TransactionStep.DefaultImpls.run(this, context, (StateMachine) input);
        flowState = (flowCounter + 81) % 128;
    }

    // Reads the TLV and branches on whether the validator accepts it.
    @Override
    public final void handle(@NotNull StateMachine stateMachine) {
        flowCounter = (flowState + 27) % 128;
        Tlv tlv = readTlv(stateMachine);
        if (getValidator().isValid(tlv)) {
            int i = flowCounter + 55;
            flowState = i % 128;
            if (i % 2 == 0) {
                onValid(tlv, stateMachine);
                throw null;
            }
            onValid(tlv, stateMachine);
            return;
        }
        onInvalid(tlv, stateMachine);
    }

    public void onValid(@NotNull Tlv tlv, @NotNull StateMachine<InputData> stateMachine) {
        flowCounter = (flowState + 93) % 128;
        stateMachine.next();
        int i = flowState + 73;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void onInvalid(@Nullable Tlv tlv, @NotNull StateMachine<InputData> stateMachine) {
        flowState = (flowCounter + 73) % 128;
        Transitions.DefaultImpls.moveTo(stateMachine, StepResult.FAILURE, null, false, 6);
        flowCounter = (flowState + 9) % 128;
    }
}
