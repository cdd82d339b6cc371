/*
 * Acts only when isTc is true and offline data authentication was skipped or CDA failed; it then
 * switches interface, goes online or passes on, tried in that order.
 */
package com.gardatia.actionrules;

import com.gardatia.analysisdata.TerminalActionAnalysisData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class OfflineDataAuthenticationRule implements Rule {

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
        if (data.isTc) {
            // Both flags false means authentication was performed and did not fail, so nothing is
            // decided here.
            if (!data.offlineDataAuthenticationNotPerformed && !data.cdaFailed) {
                flow.tryFinish();
            } else if (data.switchOtherInterfaceIfOdaFailed) {
                flow.switchInterface();
            } else if (data.processOnlineIfCdaFailed) {
                flow.goOnline();
            } else {
                flow.tryFinish();
            }
        } else {
            flow.tryFinish();
        }
    }

}
