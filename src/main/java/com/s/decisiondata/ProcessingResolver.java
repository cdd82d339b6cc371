package com.s.decisiondata;

import emv.candidate.CardCandidate;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.ed.Resolver;
import com.s.chain.StepContext;

public final class ProcessingResolver implements Resolver {

	@Override
	public Object resolve(StepContext context) {
		ProcessingData input = context.dataSource();
		CardCandidate c;
		// Flags are built fresh on each resolve. A null candidate gives false for
		// supportsPartialAid instead of failing.
		return new DecisionFlags(
				input.l().isOnlineCryptogramRequired(),
				input.n().Connect,
				input.n().Billing_3,
				(c = input.h.c) != null && c.supportsPartialAid,
				input.j().As(),
				input.P,
				input.j().Build()
		);
	}
}
