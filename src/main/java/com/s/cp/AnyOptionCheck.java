/*
 * Lets the step continue only when the optional feature data reports at least one supported
 * option, and ends it otherwise.
 */
package com.s.cp;

import com.gardatia.pipeline.Pipeline;
import com.s.feature.OptionalFeatureData;
import com.gardatia.engine.Rule;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class AnyOptionCheck implements Rule {

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        OptionalFeatureData optionalFeatureData = (OptionalFeatureData) context.data();
        boolean dashboardList = optionalFeatureData.dataStorageSupported;
        // One true flag among data storage, dashboard and build support is enough; when all three
        // are false, finish is called instead of tryFinish.
        if (optionalFeatureData.dataStorageSupported ||
                optionalFeatureData.dashboardSupported ||
                optionalFeatureData.buildSupported) {
            context.tryFinish();
        } else {
            context.finish();
        }
    }
}
