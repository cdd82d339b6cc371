package com.s.gporesponse;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.s.flow.FlowContext;
import com.s.flow.Step;
import com.s.flow.StepChain;
import com.s.gpo.GpoResponse;
import com.s.gpofinish.GpoResultStep;
import com.s.gpoflow.CommandFlow;
import com.gardatia.billing.ProcessingFactory;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class GpoResponseStep implements Step {

    private final int aipIndex = 2;
    private final int atcIndex = 2;
    private final int cryptogramIndex = 1;
    private final int cprIndex = 2;

    @Override
    public final void execute(com.s.task.TaskRunner runner, Object obj) {
        Step.DefaultImpls.execute(this, runner, (FlowContext) obj);
    }

    @Override
    public final void run(@NotNull FlowContext context) {
        GpoResponse response = context.getProcessingData().k;
        // Without a GPO response the flow terminates and none of the tag checks run.
        if (response == null) {
            context.terminate();
            return;
        }

        // The checks run in order, with CommandFlow first, so tags are examined only after the
        // command outcome is handled. AIP, ATC, CID and CPR each get a single-value range (2..2,
        // 2..2, 1..1, 2..2). IAD is checked without one.
        context.runFlow(new ProcessingFactory(response), new StepChain().then(new CommandFlow()).then(new com.s.gpotags.GpoTagCheck(Billing.APPLICATION_INTERCHANGE_PROFILE, new IntRange(aipIndex, aipIndex, 1))).then(new com.s.gpotags.GpoTagCheck(Billing.APPLICATION_TRANSACTION_COUNTER_ATC, new IntRange(atcIndex, atcIndex, 1))).then(new com.s.gpotags.GpoTagCheck(Billing.ISSUER_APPLICATION_DATA)).then(new com.s.gpotags.GpoTagCheck(Billing.CRYPTOGRAM_INFORMATION_DATA, new IntRange(cryptogramIndex, cryptogramIndex, 1))).then(new com.s.gpotags.GpoTagCheck(Billing.CARD_PROCESSING_REQUIREMENTS_CPR, new IntRange(cprIndex, cprIndex, 1))).then(new GpoResultStep()));
    }
}
