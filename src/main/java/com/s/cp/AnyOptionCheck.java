package com.s.cp;

import com.app.engine.StepEngine;
import com.s.feature.OptionalFeatureData;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepContext;

import org.jetbrains.annotations.NotNull;

/**
 * Proceeds if at least one of data storage, dashboard or build support is set, and fails only when
 * all three are off.
 */
public final class AnyOptionCheck implements ProcessingStep {

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        OptionalFeatureData optionalFeatureData = (OptionalFeatureData) context.input();
        boolean dashboardList = optionalFeatureData.dataStorageSupported;
        if (optionalFeatureData.dataStorageSupported ||
                optionalFeatureData.dashboardSupported ||
                optionalFeatureData.buildSupported) {
            context.proceed();
        } else {
            context.fail();
        }
    }
}
