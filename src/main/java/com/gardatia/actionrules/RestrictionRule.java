/*
 * Declines when any one of three restriction flags is set, whatever the other flags hold, and
 * otherwise passes on to the next rule.
 */
package com.gardatia.actionrules;

import com.gardatia.analysisdata.TerminalActionAnalysisData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class RestrictionRule implements Rule {

    @Override
    public void process(
            Pipeline binding,
            Object param
    ) {
        Rule.Defaults.process(this, binding, (StepNode<?>) param);
    }

    @Override
    public void evaluate(@NotNull StepNode<?> flow) {
        final TerminalActionAnalysisData data = (TerminalActionAnalysisData) flow.data();
        // The flags are ORed, so one true flag is enough; for example, only
        // cardAppearsOnTerminalExceptionFile true still declines.
        if (data.requestedServiceNotAllowedForCardProduct ||
                data.cardAppearsOnTerminalExceptionFile ||
                data.iccDataMissing
        ) {
            flow.decline();
        } else {
            flow.tryFinish();
        }
    }

}
