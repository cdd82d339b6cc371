/*
 * Decides what an expired application leads to: decline, online or pass-on, chosen by two terminal
 * settings checked in a fixed order.
 */
package com.gardatia.actionrules;

import com.gardatia.analysisdata.TerminalActionAnalysisData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class ExpiredApplicationRule implements Rule {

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
        if (data.expiredApplication) {
            // declineIfCardExpired is checked first, so with both settings true the result is
            // decline, not goOnline.
            if (data.declineIfCardExpired) {
                flow.decline();
            } else if (data.processOnlineIfCardExpired) {
                flow.goOnline();
            } else {
                // Expired but with neither setting true, the rule does not act and defers to the
                // next rule.
                flow.tryFinish();
            }
        } else {
            flow.tryFinish();
        }
    }

}
