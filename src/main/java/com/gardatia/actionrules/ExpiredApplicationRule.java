package com.gardatia.actionrules;

import com.gardatia.analysisdata.TerminalActionAnalysisData;
import com.gardatia.engine.FlowContext;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;

import org.jetbrains.annotations.NotNull;

public final class ExpiredApplicationRule implements Rule {

    @Override
    public void process(
            Pipeline binding,
            Object param
    ) {
        Rule.Defaults.process(this, binding, (FlowContext) param);
    }

    @Override
    public void evaluate(@NotNull FlowContext flow) {
        final TerminalActionAnalysisData data = (TerminalActionAnalysisData) flow.data();
        // When both flags are set, decline takes precedence over going online.
        if (data.expiredApplication) {
            if (data.declineIfCardExpired) {
                flow.decline();
            } else if (data.processOnlineIfCardExpired) {
                flow.goOnline();
            } else {
                // An expired application with neither flag set is allowed to continue.
                flow.proceed();
            }
        } else {
            flow.proceed();
        }
    }

}
