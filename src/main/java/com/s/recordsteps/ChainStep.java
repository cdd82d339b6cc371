package com.s.recordsteps;

import com.s.callback.Callback;
import com.s.chain.Step;
import com.s.chain.StepContext;

import org.jetbrains.annotations.NotNull;

public interface ChainStep<Data> extends Step<Data> {
	final class Helpers {
		public static <Data> void dispatch(@NotNull ChainStep<Data> step, @NotNull final Callback<? super StepContext<Data>> callback, @NotNull StepContext<Data> context) {
			Step.DefaultImpls.handle(step, callback, context);
		}

		/**
		 * Clears K before exiting, and ChainStarter runs its record sub-chain only while K is set.
		 */
		public static <Data> void clearFlag(@NotNull StepContext<Data> context) {
			context.dataSource().K = false;
			boolean value = context.dataSource().K;
			context.exit();
		}
	}
}
