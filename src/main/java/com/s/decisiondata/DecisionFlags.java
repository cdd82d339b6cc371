package com.s.decisiondata;

/**
 * What the kernel's decision steps read (ProcessingResolver fills it in this order): the reader's TTQ
 * "online cryptogram required" and the card's cryptogram type (9F27: ARQC, TC) end the decision with
 * the card's cryptogram; then the candidate's, the TVR's and the usage control's indicators.
 */
public final class DecisionFlags {
	public final boolean completeOnFirst;
	public final boolean completeOnSecond;
	public final boolean preferComplete;
	public final boolean primaryCheck;
	public final boolean secondaryCheck;
	public final boolean completeOnPrimary;
	public final boolean skipBranch;

	public DecisionFlags(boolean completeOnFirst, boolean completeOnSecond, boolean preferComplete, boolean primaryCheck,
			boolean secondaryCheck, boolean completeOnPrimary, boolean skipBranch) {
		this.completeOnFirst = completeOnFirst;
		this.completeOnSecond = completeOnSecond;
		this.preferComplete = preferComplete;
		this.primaryCheck = primaryCheck;
		this.secondaryCheck = secondaryCheck;
		this.completeOnPrimary = completeOnPrimary;
		this.skipBranch = skipBranch;
	}
}
