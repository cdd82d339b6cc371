package com.s.cp;

import com.app.engine.StepEngine;
import com.app.options.CardFeatureData;
import com.s.feature.OptionalFeatureData;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepContext;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Sets M when the build option is supported and the card features report the billing flag. Null
 * card features skip the flag, and the step always proceeds.
 */
public final class SubscriptionCheck implements ProcessingStep {

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        OptionalFeatureData optionalFeatureData = (OptionalFeatureData) context.input();
        Objects.toString((OptionalFeatureData)context.input());
        if (optionalFeatureData.buildSupported) {
            CardFeatureData cardFeatures = context.dataSource().q();
            if (cardFeatures != null && cardFeatures.billingFlag) {
                context.dataSource().M = true;
            }
        }
        context.proceed();
    }
}
