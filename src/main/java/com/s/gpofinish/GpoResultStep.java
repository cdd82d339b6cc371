package com.s.gpofinish;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.gporesult.GpoResult;
import com.sdk.execution.StepNode;
import com.shared.bits.ByteInfo;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import org.jetbrains.annotations.NotNull;

public final class GpoResultStep implements Rule {

    @Override
    public final void process(Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        ProcessingData results = context.processingData();
        // Terminal risk management was performed (TSI byte 1 b4). The state must be a GpoResult, or
        // the cast below throws.
        results.i().flags.setBit(ByteInfo.AnalysisField.FOURTH, true);
        boolean hasDefaultCdCvm = ((GpoResult) context.data()).processingOptions.f;
        // "Transaction exceeds floor limit" (TVR byte 4 b8) always mirrors the combination's floor
        // limit indicator, so a false value clears any earlier setting.
        results.j().getByteInfoList().get(3).setBit(ByteInfo.AnalysisField.EIGHTH, hasDefaultCdCvm);
        context.tryFinish();
    }
}
