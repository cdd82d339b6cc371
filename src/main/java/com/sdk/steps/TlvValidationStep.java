/*
 * Runs one transaction step that checks a TLV data object taken from a step node. process casts
 * its input to a StepNode and passes it to Rule.Defaults.process. evaluate gets the TLV from the
 * subclass's readTlv and checks it with the subclass's getValidator. It then calls onValid or
 * onInvalid. By default, onValid asks the node to finish and onInvalid moves it to
 * TransactionStep.FAILED. Static counters, shared by all instances, are rewritten on each call.
 */
package com.sdk.steps;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.core.Validator;
import com.s.ed.TransactionStep;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * InputData is only the type argument of the StepNode passed to readTlv and the outcome hooks.
 */
public abstract class TlvValidationStep<InputData> implements Rule {
    private static final byte[] stringData = null;
    private static final int stringDataOffset;
    private static final byte[] keyData;
    private static final int keyDataOffset;
    private static int decryptCounter;
    private static int decryptStep;
    /**
     * flowCounter and flowState are each set to the other plus a constant, mod 128, so both stay
     * in 0 to 127.
     */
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
    public final void process(Pipeline context, Object input) {
        flowCounter = (flowState + 7) % 128;
        // An input that is not a StepNode throws ClassCastException here.
        Rule.Defaults.process(this, context, (StepNode<?>) input);
        flowState = (flowCounter + 81) % 128;
    }

    // Reads the TLV and branches on whether the validator accepts it.
    @Override
    public final void evaluate(@NotNull StepNode stateMachine) {
        flowCounter = (flowState + 27) % 128;
        // readTlv may return null, so the validator and onInvalid can receive a null TLV.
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

    /** The data object to check. */
    @Nullable
    public abstract Tlv readTlv(@NotNull StepNode<InputData> stateMachine);

    @NotNull
    public abstract Validator<Tlv> getValidator();

    // The hidden-string tables (left empty).
    private static void initStringData() {
    }

    private static void initKeyData() {
    }

    /**
     * Subclasses can override this to do more than finish the node on a valid TLV.
     */
    public void onValid(@NotNull Tlv tlv, @NotNull StepNode<InputData> stateMachine) {
        flowCounter = (flowState + 93) % 128;
        stateMachine.tryFinish();
        int i = flowState + 73;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void onInvalid(@Nullable Tlv tlv, @NotNull StepNode<InputData> stateMachine) {
        flowState = (flowCounter + 73) % 128;
        // The failed step is entered with a null second argument.
        stateMachine.moveTo(TransactionStep.FAILED, null);
        flowCounter = (flowState + 9) % 128;
    }
}
