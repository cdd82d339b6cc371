package com.s.cr;

import com.app.engine.StepEngine;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepContext;
import com.app.results.VerificationResults;

import org.jetbrains.annotations.NotNull;

public final class CashbackReceiptStep implements ProcessingStep {

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        ReceiptSettings receipt = (ReceiptSettings) context.input();
        VerificationResults results = context.dataSource().j();
        boolean useAltSettings = receipt.useAlternate;
        // The service flag is the inverse of whichever cashback flag applies: the alternate one
        // when useAlternate is set, otherwise the regular one.
        results.setServiceFlag(!(receipt.useAlternate ? receipt.settings.alternateCashbackFlag : receipt.settings.cashbackFlag));
    }
}
