/*
 * Entry step for a stored GPO response. Without one the transaction moves to END. Otherwise a
 * child step built from the response runs CommandFlow, then the tag checks, then GpoResultStep.
 */
package com.s.gporesponse;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.gardatia.pipeline.Pipeline;
import com.s.ed.TransactionStep;
import com.s.gpotags.GpoTagCheck;
import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResponse;
import com.s.gpofinish.GpoResultStep;
import com.s.gpoflow.CommandFlow;
import com.gardatia.billing.ProcessingFactory;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class GpoResponseStep implements Rule {

    /**
     * Each index becomes a one-element IntRange for GpoTagCheck: AIP, ATC and CPR use 2,
     * cryptogram information data uses 1, and issuer application data is checked with no range.
     */
    private final int aipIndex = 2;
    private final int atcIndex = 2;
    private final int cryptogramIndex = 1;
    private final int cprIndex = 2;

    @Override
    public final void process(Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        GetProcessingOptionsResponse response = context.processingData().k;
        if (response == null) {
            context.moveTo(TransactionStep.END, null);
            return;
        }

        // ProcessingFactory turns the response into a GpoResult, which CommandFlow and
        // GpoResultStep both cast the step data to.
        context.child(new ProcessingFactory(response), new RuleChain().add(new CommandFlow()).add(new GpoTagCheck(Billing.APPLICATION_INTERCHANGE_PROFILE, new IntRange(aipIndex, aipIndex))).add(new GpoTagCheck(Billing.APPLICATION_TRANSACTION_COUNTER_ATC, new IntRange(atcIndex, atcIndex))).add(new GpoTagCheck(Billing.ISSUER_APPLICATION_DATA)).add(new GpoTagCheck(Billing.CRYPTOGRAM_INFORMATION_DATA, new IntRange(cryptogramIndex, cryptogramIndex))).add(new GpoTagCheck(Billing.CARD_PROCESSING_REQUIREMENTS_CPR, new IntRange(cprIndex, cprIndex))).add(new GpoResultStep()));
    }
}
