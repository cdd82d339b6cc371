/*
 * Runs the selection checks as one flow. The resolver builds the SelectionData state, and then the
 * chain runs DF name, proprietary template, issuer data, PDOL and partial AID checks, ending with
 * SelectionResultStep.
 */
package com.s.selectionflow;

import com.s.flow.FlowContext;
import com.s.ed.Resolver;
import com.s.flow.Step;
import com.s.selection.SelectionData;
import com.s.selection.SelectionDataFactory;
import com.s.selectioncheck.DfNameCheck;
import com.s.selectioncheck.IssuerDataCheck;
import com.s.selectioncheck.PartialAidCheck;
import com.s.selectioncheck.PdolCheck;
import com.s.selectioncheck.ProprietaryTemplateCheck;
import com.s.selectioncheck.SelectionResultStep;

import org.jetbrains.annotations.NotNull;

public final class ProcessingFlow implements Step {

    private final Resolver<SelectionData> resolver;

    /**
     * This constructor is private, so callers get the default SelectionDataFactory through the
     * public one, and the resolver stays fixed for the instance's life.
     */
    private ProcessingFlow(@NotNull Resolver<SelectionData> resolver) {
        super();
        this.resolver = resolver;
    }

    public ProcessingFlow() {
        this(new SelectionDataFactory());
    }

    @Override
    public final void execute(com.s.task.TaskRunner runner, Object obj) {
        Step.DefaultImpls.execute(this, runner, (FlowContext) obj);
    }

    @Override
    public final void run(@NotNull FlowContext context) {
        // The same resolver instance is reused each time run is called.
        context.runFlow(resolver, 
                new com.s.flow.StepChain()
                        .then(new DfNameCheck())
                        .then(new ProprietaryTemplateCheck())
                        .then(new IssuerDataCheck())
                        .then(new PdolCheck())
                        .then(new PartialAidCheck())
                        .then(new SelectionResultStep()));
    }
}
