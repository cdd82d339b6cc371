/*
 * Builds a DecisionFlags value from the step node's current ProcessingData. All seven arguments
 * are gathered in one constructor call.
 */
package com.s.decisiondata;

import emv.candidate.CardCandidate;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.ed.Resolver;
import com.sdk.execution.StepNode;

public final class ProcessingResolver implements Resolver {

	@Override
	public Object resolve(StepNode context) {
		ProcessingData input = context.processingData();
		CardCandidate c;
		return new DecisionFlags(
				input.l().isOnlineCryptogramRequired(),
				input.n().eighthNotSeventh,
				input.n().seventhNotEighth,
				(c = input.candidateList.current) != null && c.getSupportsPartialAid(),
				input.j().offlineDataAuthenticationNotPerformed(),
				input.P,
				input.j().cardAppearsOnExceptionFile()
		);
	}
}
