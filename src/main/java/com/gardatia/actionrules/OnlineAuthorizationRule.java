/*
 * Handles data flagged isAAC, which in this rule ends in complete or decline; all other data is
 * passed on unchanged.
 */
package com.gardatia.actionrules;

import com.gardatia.analysisdata.TerminalActionAnalysisData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class OnlineAuthorizationRule implements Rule {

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
        if (data.isAAC) {
            // complete needs all three: pidLimitReached true, authentication performed and CDA not
            // failed; for example, pidLimitReached true with cdaFailed true still declines.
            if (data.pidLimitReached &&
                    !data.offlineDataAuthenticationNotPerformed && !data.cdaFailed) {
                flow.complete();
            } else {
                flow.decline();
            }
        } else {
            flow.tryFinish();
        }
    }

}
