/*
 * Wires the read-record flow into a two-step state machine. The entry transition runs
 * ReadRecordEntryHandler in the processing state. The transition at the route's target runs
 * ContactlessProcessor in the read state, with a parser that reads the record pointer through
 * ReadRecordTagSource. Both handlers and the parser work on one shared ReadRecordState.
 */
package com.s.fp;

import com.s.builder.MessageBuilder;
import com.s.config.ReaderConfig;
import com.s.flow.FlowCallback;
import com.s.flow.ReaderContext;
import com.s.flowbase.ReaderFlow;
import com.s.handler.ErrorHandler;
import com.sdk.ids.StateId;
import com.sdk.ids.IdGenerator;
import com.s.kernel.KernelConfig;
import com.s.kernel.KernelListener;
import com.s.contactless.response.ReadRecordParser;
import com.s.statemachine.DefaultStateMachine;
import com.s.statemachine.StateMachine;
import com.s.statemachine.Transition;

import java.util.Arrays;

public final class ReadRecordFlow extends ReaderFlow {

    public ReadRecordFlow(ReaderContext context, ReaderConfig config, KernelConfig kernelConfig, KernelListener kernelListener, FlowCallback callback) {
        // The flow is registered for both the process id and the alternate id from the config.
        super(context, config.getContext(), new ReadRecordState(config, kernelConfig, new ReadRecordStates(), kernelListener), Arrays.asList(new StateId[]{config.getProcessId(), config.getAlternateId()}), callback);
    }

    @Override
    public final StateMachine createStateMachine() {
        ReadRecordState recordState = (ReadRecordState) state;
        StateMachine machine = new DefaultStateMachine(recordState, new StateId(IdGenerator.generate(), "Emv Read Record"));
        Transition entry = new Transition(recordState.route.from());
        // Each handler gets its own ReadRecordHandler instance, which resets its fields from the
        // given state on every call.
        entry.on(recordState.states.getProcessingState(), new ReadRecordEntryHandler(context, new ReadRecordHandler(context)));
        machine.setEntry(entry);
        Transition read = new Transition(recordState.route.to());
        read.on(recordState.states.getReadState(), new ContactlessProcessor(context, new ReadRecordHandler(context)
        , new ReadRecordParser(new ReadRecordTagSource(recordState))));
        machine.addTransition(read);
        machine.setRange(recordState.route.from(), recordState.route.to());
        // Errors raised inside the machine go to an ErrorHandler working on the same state.
        machine.withErrorHandler(new ErrorHandler(context, recordState, getService()));
        return machine;
    }

    @Override
    public final MessageBuilder getMessageBuilder() {
        // Returns the message builder held in the shared state.
        return ((ReadRecordState) state).messageBuilder;
    }

}
