/*
 * Runs the record-handling steps as a child chain on a ChainContext, in the order RecordStartStep,
 * DataRecordRouter, RecordProcessingStep, RecordEndStep, with a RecordDataResolver passed
 * alongside. execute() builds a new StepChain on each call and hands it, with the resolver, to
 * runChain(). onEvent() casts its argument to ChainContext and forwards it to the ChainStep
 * default handling.
 */
package com.s.recordchecks;

import com.s.chain.ChainContext;
import com.s.chain.ChainStep;
import com.s.chain.StepChain;
import com.s.events.Event;
import com.s.recorddata.RecordDataResolver;
import com.s.recordend.RecordEndStep;
import com.s.recordprocessing.RecordProcessingStep;
import com.s.gpocommand.DataRecordRouter;
import com.s.recordstart.RecordStartStep;

import org.jetbrains.annotations.NotNull;

public final class RecordDataChainStep implements ChainStep {
    @NotNull
    private final RecordDataResolver resolver;

    private RecordDataChainStep(@NotNull RecordDataResolver resolver) {
        super();
        this.resolver = resolver;
    }

    public RecordDataChainStep() {
        this(new RecordDataResolver());
    }

    @Override
    public final void onEvent(final Event event, Object Invokable) {
        ChainStep.DefaultImpls.onEvent(this, event, (ChainContext) Invokable);
    }

    @Override
    public final void execute(@NotNull final ChainContext chain) {
        StepChain responseHandler = new StepChain()
                .add(new RecordStartStep())
                .add(new DataRecordRouter())
                .add(new RecordProcessingStep())
                .add(new RecordEndStep());
        chain.runChain(this.resolver, responseHandler);
    }
}
