/*
 * Starts a record-reading sub-chain when the step's data source has the K flag set, and otherwise
 * passes control straight to the next step. The sub-chain takes its input from the resolver, which
 * the public constructor sets to a RecordResolver. Its steps run in this order: wrapped step,
 * record read, record check, then TLV update.
 */
package com.s.recordflow;

import com.s.callback.Callback;
import com.s.ed.Resolver;
import com.s.chain.Step;
import com.s.chain.StepChain;
import com.s.chain.StepContext;
import com.s.innerstep.WrappedStep;
import com.s.records.RecordInput;
import com.s.records.RecordResolver;
import com.s.dj.ChainWrapper;
import com.s.recordsteps.RecordCheckStep;
import com.s.recordsteps.RecordReadStep;
import com.s.recordsteps.TlvUpdater;

import org.jetbrains.annotations.NotNull;

public final class ChainStarter implements Step {
	private final Resolver<RecordInput> resolver;

	private ChainStarter(@NotNull Resolver<RecordInput> _resolver) {
		resolver = _resolver;
	}

	public ChainStarter() {
		this(new RecordResolver());
	}

	@Override
	public void handle(Callback callback, Object input) {
		Step.DefaultImpls.handle(this, callback, (StepContext) input);
	}

	@Override
	public void run(@NotNull final StepContext context) {
		// The record sub-chain only runs while the K flag is set.
		if (context.dataSource().K) {
			context.runSubChain(
					resolver,
					new StepChain()
							.then(new ChainWrapper(new WrappedStep()))
							.then(new RecordReadStep())
							.then(new RecordCheckStep())
							.then(new TlvUpdater())
			);
			// Returning here keeps next() from also running, so the step never both starts the
			// sub-chain and advances.
			return;
		}
		context.next();
	}
}
