package com.s.checks;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.afl.ApplicationFileLocatorLengthCheck;
import com.s.carddata.CardTlvDataResolver;
import com.s.engine.Step;
import com.s.engine.StepChain;
import com.s.engine.StepContext;
import com.s.engine.TransactionOutcomes;
import com.s.flow.CheckoutSessionWithLineItems;
import com.s.listener.StepListener;

import org.jetbrains.annotations.NotNull;

/**
 * Runs the AFL, cryptogram and line-item steps over the resolved card TLVs, but only when k is
 * set.
 */
public final class CardDataCheckFlow implements Step {

    @Override
    public final void execute(StepListener listener, Object context) {
        Step.DefaultImpls.execute(this, listener, (StepContext) context);
    }

    @Override
    public final void process(@NotNull StepContext context) {
        ProcessingData dataSource = (ProcessingData) context.getData();
        // When k is null, no sub-flow runs and the transaction ends at once.
        if (dataSource.k != null) {
            StepChain terminal = new StepChain<>()
                    .add(new ApplicationFileLocatorLengthCheck())
                    .add(new IsApplicationCryptogramPresentStep())
                    .add(new CheckoutSessionWithLineItems());
            // CardTlvDataResolver builds the CardTlvData that these steps read their tags from.
            context.runSubFlow(new CardTlvDataResolver(), terminal);
        } else
            TransactionOutcomes.Companion.end(context, 0, null, false, 7);
    }
}
