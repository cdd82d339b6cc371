/*
 * Entry step of terminal action analysis: it resolves a TerminalActionAnalysisData snapshot and
 * runs five rules over it in a fixed order through flow.child. process only adapts the Pipeline
 * call to evaluate through Rule.Defaults, and each rule reads the same resolved data by casting
 * flow.data().
 */
package com.gardatia.actionanalysis;

import com.gardatia.actionrules.ApplicationNotEffectiveRule;
import com.gardatia.actionrules.ExpiredApplicationRule;
import com.gardatia.actionrules.OfflineDataAuthenticationRule;
import com.gardatia.actionrules.OnlineAuthorizationRule;
import com.gardatia.actionrules.RestrictionRule;
import com.gardatia.analysisdata.TerminalActionAnalysisData;
import com.gardatia.analysisdata.TerminalActionAnalysisDataResolver;
import com.s.ed.Resolver;
import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class TerminalActionAnalysisStep implements Rule {

    @NotNull
    private final Resolver<TerminalActionAnalysisData> resolver;

    /**
     * Only reachable through the no-arg constructor, which passes a new
     * TerminalActionAnalysisDataResolver, so outside code cannot supply another resolver.
     */
    private TerminalActionAnalysisStep(@NotNull Resolver<TerminalActionAnalysisData> resolver) {
        this.resolver = resolver;
    }

    public TerminalActionAnalysisStep() {
        this(new TerminalActionAnalysisDataResolver());
    }

    @Override
    public void process(
            Pipeline binding,
            Object param
    ) {
        // param must be a StepNode, or the cast throws ClassCastException.
        Rule.Defaults.process(this, binding, (StepNode<?>) param);
    }

    /**
     * Example: with isAAC false, isTc false and iccDataMissing true, the first two rules pass on
     * and RestrictionRule declines; with isAAC also true, OnlineAuthorizationRule decides first.
     */
    @Override
    public void evaluate(@NotNull StepNode<?> flow) {
        // Order matters. Each rule either settles the outcome (decline, goOnline, complete or
        // switchInterface) or hands on with tryFinish. Reordering changes which condition wins.
        flow.child(
                resolver,
                new RuleChain()
                        .add(new OnlineAuthorizationRule())
                        .add(new OfflineDataAuthenticationRule())
                        .add(new RestrictionRule())
                        .add(new ExpiredApplicationRule())
                        .add(new ApplicationNotEffectiveRule())
        );
    }

}
