/*
 * Rejects magstripe-mode transactions. For any incoming message, it builds an error message
 * through the builder registered for the flow's process id, using the config's error context and
 * an exception with a fixed text, and sends it. With no registered builder it throws a
 * SecurityException.
 */
package com.s.magstripe;

import com.s.builder.BuilderRegistry;
import com.s.flow.ReaderContext;
import com.s.flow.ReaderState;
import com.s.flowbase.ReaderFlowState;
import com.zalratec.messaging.AbstractMessageSender;
import com.sdk.ids.StateId;
import com.sdk.message.ErrorPayload;
import com.s.message.ProcessMessage;
import com.s.processing.ProcessMessageBuilder;
import com.s.statemachine.StateMachine;

public final class MagstripeRejectHandler extends AbstractMessageSender {

    public MagstripeRejectHandler(ReaderContext context) {
        super(context);
    }

    @Override
    public final void handle(ProcessMessage message, ReaderState state, StateMachine stateMachine) {
        ReaderFlowState flowState = (MagstripeState) state;
        StateId processId = flowState.config.getProcessId();
        if (BuilderRegistry.BUILDERS.containsKey(processId)) {
            ProcessMessageBuilder builder = (ProcessMessageBuilder) BuilderRegistry.BUILDERS.get(processId);
            ErrorPayload payload = new ErrorPayload(new Exception("Magstripe Mode transactions are not supported"));
            ProcessMessage errorMessage = builder.buildErrorMessage(flowState.config.getErrorContext(), payload);
            // Sends the error and returns without moving the state machine.
            context.send(errorMessage);
            return;
        }
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }
}
