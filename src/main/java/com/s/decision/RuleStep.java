package com.s.decision;

import com.s.callback.Callback;
import com.s.chain.Step;
import com.s.chain.StepContext;
import com.s.decisiondata.DecisionFlags;

import org.jetbrains.annotations.NotNull;

public final class RuleStep implements Step {

	@Override
	public void handle(Callback callback, Object input) {
		Step.DefaultImpls.handle(this, callback, (StepContext) input);
	}

	@Override
	public void run(@NotNull StepContext context) {
		DecisionFlags config = (DecisionFlags) context.data();

		// With neither check set, the rule is skipped and the chain just moves on.
		if (!config.primaryCheck) {
			if (!config.secondaryCheck) {
				context.next();
				return;
			}
			applyRule(context);
			return;
		}

		// A primary check completes only if completeOnPrimary is set; otherwise the rule decides.
		if (!config.completeOnPrimary) {
			applyRule(context);
			return;
		}
		context.complete();
	}

	/**
	 * skipBranch picks next over branch.
	 */
	private static void applyRule(StepContext<DecisionFlags> context) {
		if (context.data().skipBranch) {
			context.next();
		} else {
			context.branch();
		}
	}
}
