package com.s.cp;

import com.app.engine.StepEngine;
import com.app.options.CardFeatureData;
import com.s.feature.OptionalFeatureData;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepContext;

import org.jetbrains.annotations.NotNull;

/**
 * Sets L only when dashboard support is enabled and the card features carry the terminal flag. A
 * null feature set leaves L unchanged, and the step always proceeds.
 */
public final class DashboardOptionCheck implements ProcessingStep {

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        boolean dashboardList = ((OptionalFeatureData) context.input()).dashboardSupported;
        if (!(!dashboardList)) {
            CardFeatureData cardFeatures = context.dataSource().q();
            if (cardFeatures != null && cardFeatures.terminalFlag) {
                context.dataSource().L = true;
            }
        }
        context.proceed();
    }
}
