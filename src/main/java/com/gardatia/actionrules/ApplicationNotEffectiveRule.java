/*
 * Last rule in the terminal action analysis chain: it sends the transaction online when the data
 * marks the application as not yet effective, and otherwise passes on.
 */
package com.gardatia.actionrules;

import com.gardatia.analysisdata.TerminalActionAnalysisData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class ApplicationNotEffectiveRule implements Rule {

    @Override
    public void process(
            Pipeline binding,
            Object param
    ) {
        Rule.Defaults.process(this, binding, (StepNode<?>) param);
    }

    @Override
    public void evaluate(@NotNull StepNode<?> flow) {
        // The cast assumes flow.data() holds TerminalActionAnalysisData; any other type throws
        // ClassCastException.
        final TerminalActionAnalysisData data = (TerminalActionAnalysisData) flow.data();
        if (data.applicationNotEffectiveYet) {
            flow.goOnline();
        } else {
            flow.tryFinish();
        }
    }

}
