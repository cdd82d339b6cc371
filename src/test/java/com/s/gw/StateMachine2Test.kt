/*
 * Tests StateMachine2 as a dispatcher target. Messages addressed to the frontend id reach its
 * dispatch, which passes each one to the current state's handler for that message type. A handler
 * can answer through a FrontendInputHandler and move the machine with transitionTo. A move that
 * was not added as a transition throws SecurityException, and reset returns the machine to its
 * initial state.
 */
package com.s.gw

import com.s.result.EmptyResult
import com.sdk.dispatch.Dispatcher
import com.sdk.frontend.FrontendContext
import com.sdk.frontend.FrontendInputHandler
import com.sdk.frontend.FrontendMessageFactory
import com.sdk.frontend.FrontendMessageTypes
import com.sdk.ids.IdGenerator
import com.sdk.ids.StateId
import com.sdk.message.Message
import com.sdk.message.MessageBuilder
import com.sdk.model.FrontendInputRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class StateMachine2Test {
    private val kernel = StateId(IdGenerator.generate(), "kernel")
    private val frontend = StateId(IdGenerator.generate(), "frontend")
    private val idle = StateId(IdGenerator.generate(), "idle")
    private val busy = StateId(IdGenerator.generate(), "busy")
    private val context = FrontendContext {}

    @Test
    fun theCurrentStatesHandlerAnswersAMessageAndTheMachineMovesOnlyAlongItsTransitions() {
        val dispatcher = Dispatcher()
        val types = FrontendMessageTypes()
        val machine = StateMachine2(context, frontend)
        val handler = FrontendInputHandler(dispatcher)
        // The idle handler sends the reply to the request's sender (kernel) and then moves to
        // busy, which works only because the idle-to-busy transition is added below.
        machine.setInitialState(State(idle).addHandler(types.inputRequestType) { message, stateContext, stateMachine ->
            handler.handle(message, stateContext, null)
            stateMachine.transitionTo(busy)
        })
        // Only idle to busy is added, so the later transitionTo(idle) is refused.
        machine.registerState(State(busy)).addTransition(idle, busy)
        dispatcher.register(frontend, machine::dispatch)
        val kernelInbox = mutableListOf<Message>()
        dispatcher.register(kernel, kernelInbox::add)
        // Both targets are registered before start, so the request and its reply can both be
        // delivered.
        dispatcher.start()

        val answerType = StateId(IdGenerator.generate())
        // The kernel side builds the request, addresses it to frontend and names answerType as the
        // type its reply carries.
        dispatcher.dispatch(FrontendMessageFactory(types, kernel).createInputRequest(frontend, answerType, FrontendInputRequest()))

        // single() also checks that exactly one reply reached the kernel inbox.
        assertEquals(answerType, kernelInbox.single().type)
        assertEquals(busy, machine.currentState.stateId)
        assertThrows(SecurityException::class.java) { machine.transitionTo(idle) }
    }

    @Test
    fun aMessageTheCurrentStateDoesNotExpectIsDroppedWhenNoErrorHandlerIsSet() {
        val machine = StateMachine2(context, frontend)
        // The transition runs both ways here, so the move to busy is allowed.
        machine.setInitialState(State(idle)).registerState(State(busy)).addBidirectionalTransition(idle, busy)
        machine.transitionTo(busy)

        // busy has no handler for this newly generated type and no error handler is set, so the
        // message is dropped and the state stays busy.
        machine.dispatch(MessageBuilder().apply {
            type = StateId(IdGenerator.generate())
            payload = EmptyResult()
            terminalState = kernel
            target = frontend
        }.build())

        assertEquals(busy, machine.currentState.stateId)
        assertEquals(idle, machine.reset().currentState.stateId)
    }
}
