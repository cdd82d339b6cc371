/*
 * Wires six card checks into one rule chain. evaluate builds the chain and hands it to the step
 * node together with a ReceiptDataResolver, so the rules work on the ReceiptData that resolver
 * supplies. process only casts its context and forwards it to the Rule defaults.
 */
package com.app.restrictionsetup;

import com.gardatia.pipeline.Pipeline;
import com.gardatia.engine.Rule;
import com.s.ed.Resolver;
import com.gardatia.engine.RuleChain;
import com.sdk.execution.StepNode;
import com.s.cz.ReceiptData;
import com.s.usagecontrol.ReceiptDataResolver;
import com.lorlatec.capabilities.CapabilitiesCheck;
import com.s.ct.DateAfterCheck;
import com.s.ct.DateBeforeCheck;
import com.s.ct.ExceptionListCheck;
import com.s.ct.RequiredTagsCheck;
import com.s.ct.UsageRestrictionCheck;

import org.jetbrains.annotations.NotNull;

public final class RestrictionsSetup implements Rule {

    @NotNull
    private final Resolver<ReceiptData> receipt;

    /**
     * Private, so outside code can only use the no-arg constructor, which always supplies a new
     * ReceiptDataResolver.
     */
    private RestrictionsSetup(@NotNull Resolver<ReceiptData> receiptDataResolver) {
        this.receipt = receiptDataResolver;
    }

    public RestrictionsSetup() {
        this(new ReceiptDataResolver());
    }

    @Override
    public final void process(Pipeline engine, Object context) {
        // A context that is not a StepNode throws ClassCastException here, before any rule runs.
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        // The return value of each add is kept, so the chain is built correctly whether add
        // returns the same chain or a new one.
        RuleChain chain = new RuleChain();
        // Checks are added in this order. RequiredTagsCheck and DateAfterCheck can end the chain,
        // while the date-before and exception-list checks always proceed.
        RuleChain steps = chain.add(new UsageRestrictionCheck());
        steps = steps.add(new DateBeforeCheck());
        steps = steps.add(new ExceptionListCheck());
        steps = steps.add(new RequiredTagsCheck());
        steps = steps.add(new CapabilitiesCheck());
        steps = steps.add(new DateAfterCheck());
        context.child(this.receipt, steps);
    }
}
