package com.s.decision;

import com.s.callback.Callback;
import com.s.chain.Step;
import com.s.chain.StepContext;
import com.s.decisiondata.DecisionFlags;

import org.jetbrains.annotations.NotNull;

public final class PreferCompleteStep implements Step {

	@Override
	public void handle(Callback callback, Object input) {
		Step.DefaultImpls.handle(this, callback, (StepContext) input);
	}

	@Override
	public void run(@NotNull StepContext context) {
		DecisionFlags config = (DecisionFlags) context.data();

		// Every run ends in exactly one outcome: complete when preferComplete is set, otherwise
		// alternate.
		if (config.preferComplete) {
			context.complete();
		} else {
			context.alternate();
		}
	}
}
