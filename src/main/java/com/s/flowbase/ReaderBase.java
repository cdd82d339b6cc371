/*
 * Handles one card answer for a reader flow. handle stores the message, the state machine and the
 * session's stores in fields, then passes the answer to one of four hooks. onError gets a
 * transport failure or an answer shorter than two bytes, and onStatusBytes gets a status word
 * other than 9000. onParsingError runs when the parser refuses the data, and onResponse gets the
 * parsed data objects. Subclasses read the fields and call complete to send what buildMessage
 * makes.
 */
package com.s.flowbase;

import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.s.command.CardResponse;
import com.s.contactless.response.ResponseParser;
import com.s.error.Failure;
import com.s.errors.ResponseParseException;
import com.s.flow.ReaderContext;
import com.s.flow.ReaderState;
import com.s.message.ProcessMessage;
import com.s.statemachine.StateMachine;
import com.s.store.ErrorTagBuilder;
import com.s.store.KernelSession;
import com.s.store.TagStore;
import com.zalratec.messaging.AbstractMessageSender;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The handler of the card's answer to a reader flow's command: a failed exchange, a status word
 * other than 9000, an answer the parser refuses, or the answer's data objects; it completes the flow
 * with the message it builds.
 */
public abstract class ReaderBase extends AbstractMessageSender {
    @NotNull
    private final ResponseParser parser;
    protected ProcessMessage message;
    protected ReaderState response;
    protected StateMachine stateMachine;
    protected TagStore kernelTags;
    protected TagStore tagStore;
    protected DeviceMap tlvCache;
    protected ErrorTagBuilder saasService;
    /** The card's answer without its status word. */
    @Nullable
    protected CardResponse cardResponse;

    protected ReaderBase(@NotNull ReaderContext context, @NotNull ResponseParser parser) {
        super(context);
        this.parser = parser;
    }

    @Override
    public final void handle(ProcessMessage message, ReaderState state, StateMachine stateMachine) {
        this.message = message;
        this.response = state;
        this.stateMachine = stateMachine;
        // The stores are set before any branching so that every hook can read them, and the
        // session must be a KernelSession or the cast throws.
        KernelSession session = (KernelSession) context.getSession();
        this.kernelTags = session.getKernelTags();
        this.tagStore = session.getTerminalTags();
        this.tlvCache = session.getCardData();
        this.saasService = session.errorBuilder;
        if (message.payload instanceof Failure) {
            onError((Failure) message.payload);
            return;
        }
        byte[] answer = (byte[]) message.payload;
        if (answer == null || answer.length < 2) {
            onError(Failure.PROTOCOL_ERROR);
            return;
        }
        // The last two bytes, high byte first, form the status word: the answer {70 00 90 00}
        // gives 0x9000 and passes on.
        short statusWord = (short) (((answer[answer.length - 2] & 0xFF) << 8) | (answer[answer.length - 1] & 0xFF));
        if (statusWord != (short) 0x9000) {
            onStatusBytes(statusWord);
            return;
        }
        // Removes the status word so the parser sees only the data field, which turns {70 00 90
        // 00} into {70 00}.
        cardResponse = new CardResponse(Arrays.copyOf(answer, answer.length - 2));
        List<DeviceState> tlvs;
        try {
            tlvs = parser.parse(cardResponse);
        } catch (ResponseParseException e) {
            onParsingError();
            return;
        }
        onResponse(tlvs);
    }

    /** Sends the flow's process the message built from the data objects. */
    protected final void complete(@Nullable DeviceMap tags, boolean finished) {
        // buildMessage decides the message's content, and this method only sends it.
        context.send(buildMessage(tags, finished));
    }

    public abstract void onResponse(List<DeviceState> list);

    public abstract void onError(Failure failure);

    public abstract void onParsingError();

    public abstract void onStatusBytes(short statusWord);

    public abstract ProcessMessage buildMessage(DeviceMap tags, boolean finished);
}
