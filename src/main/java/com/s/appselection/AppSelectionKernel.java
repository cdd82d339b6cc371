/*
 * Builds the contactless application-selection kernel on top of Kernel. The constructor hands
 * Kernel a definition that combines the caller's KernelEvents with a new AppSelectionEvents and
 * AppSelectionStates, plus five lifecycle events taken from KernelEvents. createStateMachine
 * creates fresh SelectionData and ResponseData and four states, each mapping event StateIds to
 * handlers. It then declares the allowed transitions and attaches a TransitionObserver. The same
 * SelectionData instance reaches the selection handler, the payment handler and, wrapped in
 * SelectionDataView, the candidate step's command sender.
 */
package com.s.appselection;

import com.s.actions.SdkAction;
import com.s.contactless.response.CandidateResponseParser;
import com.s.contactless.response.SelectionResponseParser;
import com.s.events.KernelEvents;
import com.s.fg.CommandSenderHandler;
import com.s.handler.DelegatingHandler;
import com.s.handler.FallbackHandler;
import com.s.fg.FinalSelectHandler;
import com.s.handler.PaymentHandler;
import com.s.handler.ResponseData;
import com.s.handler.ResponseHandler;
import com.s.handler.SelectionData;
import com.s.handler.SelectionDataView;
import com.s.handler.SelectionHandler;
import com.s.identifier.Identifier;
import com.s.identifier.IdentifierScope;
import com.s.interaction.TerminalInteraction;
import com.s.kernel.Kernel;
import com.s.observer.TransitionObserver;
import com.s.result.ResultBuilder;
import com.s.statemachine.State;
import com.s.statemachine.StateMachine;
import com.s.gw.StateMachine2;
import com.s.terminal.ReaderTerminal;
import com.s.terminal.TerminalSettings;
import com.s.version.VersionRegistry;

import java.util.Arrays;

public class AppSelectionKernel extends Kernel {
    /**
     * Recreated on each createStateMachine call before any step is built, so every handler in one
     * machine shares the same two instances.
     */
    private SelectionData selectionData;
    private ResponseData responseData;

    static {
        VersionRegistry.register("ContactlessReaderSdk::core", AppSelectionKernel.class.getClass().getSimpleName(), "3.0.6");
    }

    public AppSelectionKernel(ReaderTerminal terminal, KernelEvents def, TerminalInteraction terminalInteraction,
            TerminalSettings settings) {
        // The start event serves both as Kernel's entry event and as the first entry of the
        // lifecycle list.
        super(terminal, def.startEvent(),
                new AppSelectionDefinition(def, new AppSelectionEvents(), new AppSelectionStates(), terminalInteraction),
                Arrays.asList(def.startEvent(), def.stopEvent(), def.errorEvent(), def.timeoutEvent(), def.completeEvent()),
                settings);
    }

    @Override
    public final ResultBuilder createResultBuilder() {
        // The cast holds because the constructor always passes an AppSelectionDefinition.
        AppSelectionDefinition definition = (AppSelectionDefinition) this._definition;
        return new AppSelectionResultBuilder(definition.events,
                this.getOutcome());
    }

    @Override
    public final StateMachine createStateMachine() {
        AppSelectionDefinition definition = (AppSelectionDefinition) this._definition;
        this.selectionData = new SelectionData(this.terminal);
        this.responseData = new ResponseData(this.terminal);
        Identifier appSelectionState = new Identifier(IdentifierScope.defaultScope(), "APP_SELECTION");

        StateMachine stateMachine = new StateMachine2(definition, appSelectionState);
        // Payment is the entry state; the other three are only reached through the transitions
        // below.
        stateMachine.setInitialState(createPaymentStep(definition));
        stateMachine.addState(createSdkStep(definition));
        stateMachine.addState(createCandidateStep(definition));
        stateMachine.addState(createSelectionStep(definition));

        // Allows the cycle payment, sdk, candidate and back to payment, plus detours into
        // selection from payment or candidate that return to payment.
        stateMachine.addTransition(definition.states.paymentState(), definition.states.sdkState())
                .withTransition(definition.states.sdkState(), definition.states.candidateState())
                .withTransition(definition.states.candidateState(), definition.states.paymentState())
                .withTransition(definition.states.candidateState(), definition.states.selectionState())
                .withTransition(definition.states.selectionState(), definition.states.paymentState())
                .addTransition(definition.states.paymentState(), definition.states.selectionState());

        stateMachine.setObserver(
                new TransitionObserver(this.terminal,
                        definition,
                        this.getOutcome()));
        return stateMachine;
    }

    /**
     * Selection responses pass through a DelegatingHandler around a SelectionHandler, which parses
     * them with SelectionResponseParser into the shared selectionData.
     */
    private State createSelectionStep(AppSelectionDefinition definition) {
        State step = new State(definition.states.selectionState());
        step.addHandler(definition.events.getSelectionEvent(), new DelegatingHandler(this.terminal, new SelectionHandler(this.terminal,
                definition, new SelectionResponseParser(), this.selectionData)));
        // All four steps register a FallbackHandler under the same fallback event, so that event
        // is handled in any state.
        step.addHandler(definition.events.getFallbackEvent(), new FallbackHandler());
        return step;
    }

    /**
     * PaymentHandler gets the same selectionData instance that the selection step fills.
     */
    private State createPaymentStep(AppSelectionDefinition definition) {
        State step = new State(definition.states.paymentState());
        step.addHandler(definition.events.getFinalSelectEvent(),
                new FinalSelectHandler(this.terminal));
        step.addHandler(definition.events.getPaymentEvent(),
                new PaymentHandler(this.terminal, this.selectionData));
        step.addHandler(definition.events.getFallbackEvent(), new FallbackHandler());
        return step;
    }

    private State createSdkStep(AppSelectionDefinition definition) {
        State step = new State(definition.states.sdkState());
        // The sdk event runs SdkAction directly, while response events are wrapped in a
        // DelegatingHandler feeding the shared responseData.
        step.addHandler(definition.events.getSdkEvent(), new SdkAction(this.terminal));
        step.addHandler(definition.events.getResponseEvent(),
                new DelegatingHandler(this.terminal, new ResponseHandler(this.terminal, this.responseData)));
        step.addHandler(definition.events.getFallbackEvent(), new FallbackHandler());
        return step;
    }

    private State createCandidateStep(AppSelectionDefinition definition) {
        State step = new State(definition.states.candidateState());
        // The candidate step sees selectionData only through this view, which it passes to
        // CommandSenderHandler along with a CandidateResponseParser.
        SelectionDataView selectionDataView = new SelectionDataView(this.selectionData);
        step.addHandler(definition.events.getCommandEvent(), new DelegatingHandler(this.terminal, new CommandSenderHandler(this.terminal,
                definition,
                selectionDataView,
                new CandidateResponseParser())));
        step.addHandler(definition.events.getFallbackEvent(), new FallbackHandler());
        return step;
    }
}
