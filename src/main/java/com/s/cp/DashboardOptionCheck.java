/*
 * Sets L in the processing data when dashboard support is reported and the card features carry the
 * terminal flag, then always tries to finish the step.
 */
package com.s.cp;

import com.gardatia.pipeline.Pipeline;
import com.app.options.CardFeatureData;
import com.s.feature.OptionalFeatureData;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class DashboardOptionCheck implements Rule {

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        boolean dashboardList = ((OptionalFeatureData) context.data()).dashboardSupported;
        // The double negation reduces to dashboardSupported being true.
        if (!(!dashboardList)) {
            CardFeatureData cardFeatures = context.processingData().q();
            // When there are no card features, L is left as it was rather than cleared.
            if (cardFeatures != null && cardFeatures.terminalFlag) {
                context.processingData().L = true;
            }
        }
        context.tryFinish();
    }
}
