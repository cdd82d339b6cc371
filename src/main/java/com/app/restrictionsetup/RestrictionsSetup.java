package com.app.restrictionsetup;

import com.app.engine.StepEngine;
import com.app.pipeline.ProcessingStep;
import com.s.ed.Resolver;
import com.app.pipeline.StepChain;
import com.app.pipeline.StepContext;
import com.s.cz.ReceiptData;
import com.app.receiptdata.ReceiptDataResolver;
import com.app.restrictions.AdditionalRestrictionCheck;
import com.s.ct.DateAfterCheck;
import com.s.ct.DateBeforeCheck;
import com.s.ct.ExceptionListCheck;
import com.s.ct.RequiredTagsCheck;
import com.s.ct.UsageRestrictionCheck;

import org.jetbrains.annotations.NotNull;

/**
 * Runs the restriction checks as a nested chain over the ReceiptData supplied by the resolver. The
 * default constructor uses ReceiptDataResolver.
 */
public final class RestrictionsSetup implements ProcessingStep {

    @NotNull
    private final Resolver<ReceiptData> receipt;

    private RestrictionsSetup(@NotNull Resolver<ReceiptData> receiptDataResolver) {
        this.receipt = receiptDataResolver;
    }

    public RestrictionsSetup() {
        this(new ReceiptDataResolver());
    }

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        StepChain chain = new StepChain();
        // Checks are added in this order. RequiredTagsCheck and DateAfterCheck can call fail,
        // while the date-before and exception-list checks always proceed.
        StepChain steps = chain.add(new UsageRestrictionCheck());
        steps = steps.add(new DateBeforeCheck());
        steps = steps.add(new ExceptionListCheck());
        steps = steps.add(new RequiredTagsCheck());
        steps = steps.add(new AdditionalRestrictionCheck());
        steps = steps.add(new DateAfterCheck());
        context.runChain(this.receipt, steps);
    }
}
