/*
 * Decides how a pipeline step ends from two completion flags in the step's DecisionFlags data. It
 * also keeps a sampled free-memory reading in shared static fields.
 */
package com.s.decision;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;
import com.s.decisiondata.DecisionFlags;

import org.jetbrains.annotations.NotNull;

public final class CompletionCheckStep implements Rule {
	public static int counter = 0;
	public static int cachedMemory = 0;

	@Override
	public void process(Pipeline pipeline, Object input) {
		Rule.Defaults.process(this, pipeline, (StepNode<?>) input);
	}

	@Override
	public void evaluate(@NotNull StepNode<?> context) {
		// Either flag completes the node, and the first one is checked first. Only when both are
		// false does the node fall back to tryFinish.
		if (((DecisionFlags) context.data()).completeOnFirst) {
			context.complete();
		} else if (((DecisionFlags) context.data()).completeOnSecond) {
			context.complete();
		} else {
			context.tryFinish();
		}
	}

	// Reads free memory only on every 6275356th call; otherwise returns the cached value.
	public static int nextSample() {
		int n = counter;
		int remainder = n % 6275356;
		counter = n + 1;
		// The remainder comes from the counter value before the increment. So the call at counter
		// 0 reads memory, and the following calls return the cached value until the remainder
		// reaches zero again.
		if (remainder != 0) return cachedMemory;
		Runtime rt = Runtime.getRuntime();
		cachedMemory = (int) rt.freeMemory();
		return cachedMemory;
	}
}
