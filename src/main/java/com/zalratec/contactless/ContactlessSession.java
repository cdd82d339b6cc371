/*
 * Builds a contactless reader session whose state is a SessionData that holds the configuration,
 * events, state names and keys. createStateMachine wires three states. The initial state reacts to
 * the payment-session and cancel events, the secondary state runs an entry action, and the
 * tertiary state handles card and cancel events through a CardTransactionHandler made of a read
 * step and a wait step. The states are then connected in a cycle back to the initial state, and a
 * message sender sharing the same data and options is attached.
 */
package com.zalratec.contactless;

import com.zalratec.actions.StartAction;
import com.zalratec.card.CardReadStep;
import com.s.ez.CardTransactionHandler;
import com.zalratec.card.CardWaitStep;
import com.zalratec.card.EntryAction;
import com.zalratec.card.ReaderActivation;
import com.zalratec.config.ReaderConfig;
import com.zalratec.handlers.CancelHandler;
import com.zalratec.host.SessionHost;
import com.zalratec.host.SessionListener;
import com.zalratec.keys.KeySource;
import com.zalratec.labels.Label;
import com.zalratec.labels.LabelScope;
import com.zalratec.messaging.AbstractMessageSender;
import com.zalratec.session.ReaderSession;
import com.zalratec.setup.SessionEvents;
import com.zalratec.setup.SessionKeys;
import com.zalratec.statemachine.State;
import com.zalratec.statemachine.StateMachine;
import com.s.gw.StateMachine2;
import com.zalratec.transport.ReaderChannel;
import com.s.ft.ReaderTransport;

import java.util.Arrays;

public final class ContactlessSession extends ReaderSession {

    public ContactlessSession(SessionHost host, ReaderConfig config, 
                          SessionEvents events, SessionKeys
            keys, SessionListener listener) {
        // The session data is created here with a fresh StateNames, and three labels from the
        // config are passed to the base session in primary, secondary, tertiary order.
        super(host, config.getReader(), new SessionData(config, events,
                new StateNames(), keys),
                Arrays.asList(
                        config.getPrimaryLabel(),
                        config.getSecondaryLabel(),
                        config.getTertiaryLabel()), listener);
    }

    @Override
    public final KeySource getKeys() {
        // The cast holds because the constructor always supplies a SessionData as the state.
        return ((SessionData) state).keys;
    }

    @Override
    public final StateMachine createStateMachine() {
        SessionData data = ((SessionData) state);

        // All later states are added through the returned chain of StateMachine objects, but link,
        // chain and the sender are set on this instance, which is what gets returned.
        StateMachine stateMachine2 = new StateMachine2(data, new Label(LabelScope.defaultScope()));

        // Init
        State init = new State(data.stateNames.getInitial());
        // The state names and events come from SessionData, so the keys used here must match the
        // ones passed to link and chain below.
        init.on(data.events.getPaymentSession(), new StartAction(host));
        init.on(data.events.getCancelEvent(), new CancelHandler());
        StateMachine afterInit = stateMachine2.addInitialState(init);

        State secondary = new State(data.stateNames.getSecondary());
        secondary.onEnter = new EntryAction(host);
        StateMachine afterSecondary = afterInit.addState(secondary);

        State tertiary = new State(data.stateNames.getTertiary());
        ReaderActivation activation = new ReaderActivation(host);
        // The channel and the transport share the session data, options and host, and both go to
        // the read step together with the activation.
        ReaderChannel channel = new ReaderChannel(data, getOptions(), host);
        ReaderTransport transport = new ReaderTransport(data, getOptions(), host);
        CardTransactionHandler afterCardHandling = new CardTransactionHandler(
                host,
                 new CardReadStep(host, data, transport, channel, activation),
                new CardWaitStep(host, activation));
        // The activation object is shared by the read step and the wait step, so both act on the
        // same reader activation.
        tertiary.on(data.events.getCardEvent(), afterCardHandling);
        tertiary.on(data.events.getCancelEvent(), new CancelHandler());
        
        afterSecondary.addState(tertiary);

        // Together, these three calls connect initial to secondary, secondary to tertiary, and
        // tertiary back to initial.
        stateMachine2.link(data.stateNames.getInitial(), data.stateNames.getSecondary());
        stateMachine2.chain(data.stateNames.getSecondary(), data.stateNames.getTertiary());
        stateMachine2.chain(data.stateNames.getTertiary(), data.stateNames.getInitial());
        stateMachine2.setMessageSender(new AbstractMessageSender(host, data, getOptions()));

        return stateMachine2;
    }
}
