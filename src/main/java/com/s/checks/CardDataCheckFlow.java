/*
 * Starts the card-data checks only when the processing data has a non-null k; otherwise the
 * transaction moves straight to END. The child flow resolves its data with CardTlvDataResolver and
 * runs the AFL length, application cryptogram and signed dynamic data checks in that order.
 */
package com.s.checks;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.afl.ApplicationFileLocatorLengthCheck;
import com.s.carddata.CardTlvDataResolver;
import com.s.ed.TransactionStep;
import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class CardDataCheckFlow implements Rule {

    @Override
    public final void process(Pipeline listener, Object context) {
        Rule.Defaults.process(this, listener, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        ProcessingData dataSource = (ProcessingData) context.data();
        // This is the same field CardTlvDataResolver reads; when it is null the flow ends with no
        // message identifier.
        if (dataSource.k != null) {
            RuleChain terminal = new RuleChain()
                    .add(new ApplicationFileLocatorLengthCheck())
                    .add(new IsApplicationCryptogramPresentStep())
                    .add(new SignedDynamicApplicationDataCheck());
            context.child(new CardTlvDataResolver(), terminal);
        } else
            context.moveTo(TransactionStep.END, null);
    }
}
