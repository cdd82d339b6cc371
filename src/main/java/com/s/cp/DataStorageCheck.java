package com.s.cp;

import com.app.engine.StepEngine;
import com.app.options.CardFeatureData;
import com.s.feature.OptionalFeatureData;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepContext;

import org.jetbrains.annotations.NotNull;

/**
 * Sets K only when the input enables data storage and the card features report connected. A null
 * feature set skips the flag, and the step always proceeds.
 */
public final class DataStorageCheck implements ProcessingStep {

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        boolean dashboardList = ((OptionalFeatureData) context.input()).dataStorageSupported;
        if (!(!dashboardList)) {
            CardFeatureData cardFeatures = context.dataSource().q();
            if (cardFeatures != null && cardFeatures.connected) {
                context.dataSource().K = true;
                context.dataSource().q();
            }
        }
        context.proceed();
    }
}
