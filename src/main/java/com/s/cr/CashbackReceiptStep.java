/*
 * Writes the service flag of the terminal verification results as the inverse of one receipt
 * setting, which useAlternate selects.
 */
package com.s.cr;

import com.gardatia.pipeline.Pipeline;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;
import com.galvevik.verification.TerminalVerificationResults;

import org.jetbrains.annotations.NotNull;

public final class CashbackReceiptStep implements Rule {

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        ReceiptSettings receipt = (ReceiptSettings) context.data();
        TerminalVerificationResults results = context.processingData().j();
        boolean useAltSettings = receipt.useAlternate;
        // Example: with useAlternate true and secondByteEighthFlag true, false is passed to
        // setServiceFlag. With useAlternate false, only secondByteSeventhFlag matters.
        results.setServiceFlag(!(receipt.useAlternate ? receipt.settings.secondByteEighthFlag : receipt.settings.secondByteSeventhFlag));
    }
}
