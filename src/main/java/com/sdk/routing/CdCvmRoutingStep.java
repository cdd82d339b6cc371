package com.sdk.routing;

import com.sdk.cdcvm.CdCvmStep;
import com.sdk.cvm.CvmStateResolver;
import com.sdk.flow.ProcessingStep;
import com.sdk.flow.StepContext;
import com.sdk.flow.StepList;
import com.sdk.flow.ValueResolver;
import com.sdk.signaturedata.SignatureData;
import com.sdk.standard.StandardCvmStep;

import org.jetbrains.annotations.NotNull;

public final class CdCvmRoutingStep implements ProcessingStep {
    @Override // com.sdk.flow.ProcessingStep
    public final void handle(com.sdk.pipeline.Pipeline pipeline, Object obj) {
        ProcessingStep.DefaultImpls.handle(this, pipeline, (StepContext) obj);
    }

    @Override // com.sdk.flow.ProcessingStep
    public final void execute(@NotNull StepContext context) {
        SignatureData data = (SignatureData) context.state();
        // Only when CDCVM is both supported and performed does CdCvmStep run, over a freshly
        // resolved CvmState. Every other combination runs StandardCvmStep over the current state.
        if (data.cdCvmSupported && data.cdCvmPerformed) {
            context.branch(new CvmStateResolver(), new StepList().add(new CdCvmStep()));
        } else {
            context.branch(new ValueResolver(context.state()), new StepList().add(new StandardCvmStep()));
        }
    }
}
