/*
 * Chooses whether a pipeline step completes, goes online or tries to finish, based on flags in its
 * DecisionFlags data.
 */
package com.s.decision;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;
import com.s.decisiondata.DecisionFlags;

import org.jetbrains.annotations.NotNull;

public final class RuleStep implements Rule {

	@Override
	public void process(Pipeline pipeline, Object input) {
		Rule.Defaults.process(this, pipeline, (StepNode<?>) input);
	}

	@Override
	public void evaluate(@NotNull StepNode<?> context) {
		DecisionFlags config = (DecisionFlags) context.data();

		// When primaryCheck is false, secondaryCheck alone decides whether applyRule runs. When
		// both are false, the node only tries to finish.
		if (!config.primaryCheck) {
			if (!config.secondaryCheck) {
				context.tryFinish();
				return;
			}
			applyRule(context);
			return;
		}

		// When primaryCheck is true, completeOnPrimary completes the node directly. Otherwise it
		// takes the same applyRule branch.
		if (!config.completeOnPrimary) {
			applyRule(context);
			return;
		}
		context.complete();
	}

	/**
	 * Shared tail of both paths: if skipBranch is set the node tries to finish, otherwise it goes
	 * online.
	 */
	private static void applyRule(StepNode<?> context) {
		if (((DecisionFlags) context.data()).skipBranch) {
			context.tryFinish();
		} else {
			context.goOnline();
		}
	}
}
