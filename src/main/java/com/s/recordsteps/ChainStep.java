/*
 * Extends Rule for steps typed by their data and adds two static helpers. One forwards a node to
 * the rule's default processing. The other clears the K flag and finishes the node.
 */
package com.s.recordsteps;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public interface ChainStep<Data> extends Rule {
	final class Helpers {
		public static <Data> void dispatch(@NotNull ChainStep<Data> step, final Pipeline callback, @NotNull StepNode<Data> context) {
			Rule.Defaults.process(step, callback, context);
		}

		public static <Data> void clearFlag(@NotNull StepNode<Data> context) {
			// K is set to false before finish is called, so anything finish triggers already sees
			// the flag cleared.
			context.processingData().K = false;
			boolean value = context.processingData().K;
			context.finish();
		}
	}
}
