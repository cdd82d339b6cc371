/*
 * Sets M in the processing data when build support is reported and the card features carry the
 * billing flag. It always ends with tryFinish, so the chain can go on.
 */
package com.s.cp;

import com.gardatia.pipeline.Pipeline;
import com.app.options.CardFeatureData;
import com.s.feature.OptionalFeatureData;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class SubscriptionCheck implements Rule {

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        OptionalFeatureData optionalFeatureData = (OptionalFeatureData) context.data();
        Objects.toString((OptionalFeatureData)context.data());
        if (optionalFeatureData.buildSupported) {
            CardFeatureData cardFeatures = context.processingData().q();
            // Null card features skip the flag, and M keeps whatever value it already had.
            if (cardFeatures != null && cardFeatures.billingFlag) {
                context.processingData().M = true;
            }
        }
        context.tryFinish();
    }
}
