/*
 * Completes or declines a pipeline step according to the preferComplete flag of its DecisionFlags
 * data. process casts its input to StepNode and passes it to Rule.Defaults.process.
 */
package com.s.decision;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;
import com.s.decisiondata.DecisionFlags;

import org.jetbrains.annotations.NotNull;

public final class PreferCompleteStep implements Rule {

	@Override
	public void process(Pipeline pipeline, Object input) {
		Rule.Defaults.process(this, pipeline, (StepNode<?>) input);
	}

	@Override
	public void evaluate(@NotNull StepNode<?> context) {
		// The cast assumes the node's data is DecisionFlags. Any other type fails with
		// ClassCastException.
		DecisionFlags config = (DecisionFlags) context.data();

		if (config.preferComplete) {
			context.complete();
		} else {
			context.decline();
		}
	}
}
