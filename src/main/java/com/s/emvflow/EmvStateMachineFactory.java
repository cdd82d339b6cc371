/*
 * Builds the EMV kernel's state machine from the four state labels of an EmvStates instance,
 * wiring the connection, configuration and terminal context into slots and steps. The constructor
 * gives the superclass an EmvFlowBuilder and a one-label list; createStateMachine casts that
 * builder back to reach its states and steps. The initial slot runs selection and then reader
 * exchange, and the other three slots each hold one action. Transitions run first to third to
 * second; second leads back to first or on to fourth, and fourth returns to first. getOutput reads
 * the output collected by the same builder.
 */
package com.s.emvflow;

import com.s.labels.Label;

import java.util.Arrays;

/**
 * State machine factory for the standard EMV workflow.
 */
public final class EmvStateMachineFactory extends com.s.factory.StateMachineFactory {

    /**
     * One connection instance supplies the callback handler and the kernel label, and is also
     * handed to the new EmvFlowBuilder, so all three share it.
     */
    public EmvStateMachineFactory(final  com.s.terminal.TerminalContext unsafeTerminalReference,
                   final  com.s.connection.ReaderConnection connection,
                   final  com.s.config.KernelConfiguration configuration,
                   final  com.s.config.ApplicationPerformer applicationPerformer,
                   final  com.s.terminal.TerminalAccess terminalAccess) {

        // Arrays.asList over a one-element array gives a fixed-size list holding only the
        // connection's kernel label.
        super(unsafeTerminalReference,
                connection.getCallbackHandler(),
                new EmvFlowBuilder(connection,
                        configuration,
                        new EmvStates(),
                        applicationPerformer),
                Arrays.asList(new Label[]{connection.getKernelLabel()}),
		terminalAccess);
    }

    @Override
    public  com.s.statemachine.StateMachine createStateMachine() {

        // The constructor passes an EmvFlowBuilder as the flow builder; this cast relies on
        // flowBuilder still holding that object.
        EmvFlowBuilder builder = (EmvFlowBuilder) flowBuilder;

         com.s.statemachine.StateMachine machine = new  com.s.statemachine.ParametrizedStateMachine(builder,new Label(  com.s.labels.LabelScopes.getDefault(),"Emv Transaction Kernel"));

        {
             // The initial slot is keyed by the first state and runs two steps in the order added,
             // using the builder's first and second step ids.
             com.s.statemachine.Slot slot = new  com.s.statemachine.Slot(builder.states.getFirstConfig());

            slot.addStep(builder.steps.getFirstStep(),
                    new  com.s.steps.SelectionStep(context));

            // The transport shares the builder, event listener and context with the exchange step
            // that drives it.
            com.s.ft.ReaderTransport reader = new  com.s.ft.ReaderTransport(builder,getEventListener(),context);
            slot.addStep( builder.steps.getSecondStep(),
                    new  com.s.steps.ReaderExchangeStep(context,reader));

            //Add this slot to the state machine
            machine.addInitialSlot(slot);
        }


        {
             com.s.statemachine.Slot slot = new  com.s.statemachine.Slot(builder.states.getThirdConfig());

            // Non-initial slots set a single action instead of adding keyed steps.
            slot.action =  new  com.s.steps.ProcessingStep(context);

            //Add this slot to the state machine
            machine.addSlot(slot);
        }


        {
             com.s.statemachine.Slot slot = new  com.s.statemachine.Slot(builder.states.getSecondConfig());

            slot.action = new  com.s.steps.ReaderSdkChain(context);

            //Add this slot to the state machine
            machine.addSlot(slot);
        }



        {
             com.s.statemachine.Slot slot = new  com.s.statemachine.Slot(builder.states.getFourthConfig());

            slot.action =  new  com.s.steps.ContactlessReader(context);

            //Add this slot to the state machine
            machine.addSlot(slot);
        }


        // building the error handler
        machine.setErrorHandler(new  com.s.errorhandling.KernelErrorHandler(context,
                builder,
                getEventListener()));

        // transitions between the states
        machine.addInitialTransition(builder.states.getFirstConfig(),
                builder.states.getThirdConfig());

        // The initial transition goes from the first state to the third; this one then leads from
        // the third to the second.
        machine.addTransition(builder.states.getThirdConfig(),
                builder.states.getSecondConfig());
        machine.addTransition(builder.states.getSecondConfig(),
                builder.states.getFirstConfig());
        machine.addTransition(builder.states.getSecondConfig(),
                builder.states.getFourthConfig());
        machine.addTransition(builder.states.getSecondConfig(),
                builder.states.getFirstConfig());
        // The fourth state's only exit is back to the first state.
        machine.addTransition(builder.states.getFourthConfig(),
                builder.states.getFirstConfig());
        return machine;
    }

    @Override
    public  com.s.output.KernelOutput getOutput() {
        // Uses the same cast as createStateMachine, so it depends on the builder passed in the
        // constructor.
        return ((EmvFlowBuilder)flowBuilder).output;
    }
}
