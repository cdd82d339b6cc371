/*
 * Sets K in the processing data when data storage support is reported and the card features say
 * connected. The step then tries to finish whether or not K was set.
 */
package com.s.cp;

import com.gardatia.pipeline.Pipeline;
import com.app.options.CardFeatureData;
import com.s.feature.OptionalFeatureData;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class DataStorageCheck implements Rule {

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        boolean dashboardList = ((OptionalFeatureData) context.data()).dataStorageSupported;
        if (!(!dashboardList)) {
            CardFeatureData cardFeatures = context.processingData().q();
            // K is only ever set to true here, so a true value set earlier survives a later
            // failing check.
            if (cardFeatures != null && cardFeatures.connected) {
                context.processingData().K = true;
                context.processingData().q();
            }
        }
        context.tryFinish();
    }
}
