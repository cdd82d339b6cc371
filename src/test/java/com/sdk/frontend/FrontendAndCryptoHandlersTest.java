/*
 * Runs the frontend input handler and the crypto handler behind a Dispatcher and checks what
 * reaches the host and what comes back to the kernel. Each handler is registered under its own
 * StateId, and the kernel's id collects answers in a list. Messages dispatched before start()
 * reach no handler until start() is called. In the crypto case the answer carries the ciphered
 * bytes and the input buffer is zeroed.
 */
package com.sdk.frontend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sdk.crypto.CryptoContext;
import com.sdk.crypto.CryptoHandler;
import com.sdk.dispatch.Dispatcher;
import com.sdk.ids.IdGenerator;
import com.sdk.ids.StateId;
import com.sdk.message.Message;
import com.sdk.message.MessageBuilder;
import com.sdk.model.FrontendInputRequest;
import com.s.result.BufferResult;
import com.s.result.EmptyResult;
import com.s.util.ByteData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FrontendAndCryptoHandlersTest {
    private final StateId kernel = new StateId(IdGenerator.generate(), "kernel");
    private final StateId frontend = new StateId(IdGenerator.generate(), "frontend");
    private final StateId crypto = new StateId(IdGenerator.generate(), "crypto");
    /**
     * Built without a name and used only as the type of the expected answers.
     */
    private final StateId answerType = new StateId(IdGenerator.generate());

    @Test
    public void anInputRequestReachesTheHostAndIsAnsweredToTheSender() {
        Dispatcher dispatcher = new Dispatcher();
        List<FrontendInputRequest> shown = new ArrayList<>();
        FrontendContext context = new FrontendContext(shown::add);
        FrontendInputHandler handler = new FrontendInputHandler(dispatcher);
        // The context is the host side; its callback collects each input request shown.
        dispatcher.register(frontend, message -> handler.handle(message, context, null));
        List<Message> kernelInbox = new ArrayList<>();
        dispatcher.register(kernel, kernelInbox::add);

        FrontendInputRequest request = new FrontendInputRequest();
        FrontendMessageFactory messages = new FrontendMessageFactory(new FrontendMessageTypes(), kernel);
        dispatcher.dispatch(messages.createInputRequest(frontend, answerType, request));
        // Dispatch alone does not deliver; the request waits until start().
        assertTrue("waits for start", shown.isEmpty());
        dispatcher.start();

        assertEquals(1, shown.size());
        assertSame(request, shown.get(0));
        Message answer = kernelInbox.get(0);
        // The answer carries the type given in the request and the frontend's id as its source.
        assertEquals(answerType, answer.getType());
        assertEquals(frontend, answer.getSource());
        assertTrue(answer.getPayload() instanceof EmptyResult);
    }

    @Test
    public void dataRunsThroughTheHostsCipherAndTheInputIsWiped() {
        Dispatcher dispatcher = new Dispatcher();
        CryptoHandler handler = new CryptoHandler(dispatcher);
        CryptoContext context = new CryptoContext(data -> {
            byte[] out = new byte[data.length];
            // XOR with 0x55 as the host cipher, so 01 02 becomes 54 57.
            for (int i = 0; i < data.length; i++) out[i] = (byte) (data[i] ^ 0x55);
            return out;
        });
        dispatcher.register(crypto, message -> handler.handle(message, context, null));
        List<Message> kernelInbox = new ArrayList<>();
        dispatcher.register(kernel, kernelInbox::add);
        dispatcher.start();

        ByteData input = ByteData.wrap(new byte[]{0x01, 0x02});
        MessageBuilder request = new MessageBuilder();
        request.type = new StateId(IdGenerator.generate());
        request.payload = new BufferResult(input);
        // As the assertions below show, terminalState names where the answer is delivered and
        // nextState the type it carries.
        request.terminalState = kernel;
        request.target = crypto;
        request.nextState = answerType;
        dispatcher.dispatch(request.build());

        Message answer = kernelInbox.get(0);
        assertEquals(answerType, answer.getType());
        assertArrayEquals(new byte[]{0x54, 0x57}, ((BufferResult) answer.getPayload()).builder.bytes());
        // The handler zeroes the caller's input after ciphering it.
        assertArrayEquals(new byte[]{0, 0}, input.bytes());
    }
}
