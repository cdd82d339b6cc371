/*
 * Drives a Dispatcher end to end. A message made by CommandMessageFactory for the billing state
 * reaches a MessageProcessor registered for that state, which sends a new message through the
 * builder that BuilderRegistry holds for the state's route. The first test registers such a
 * builder and checks three things: the completion callback ran once, the host received a message
 * with the builder's type, and that message carries the same payload object. The second test
 * leaves the route's builder id unregistered and expects handle to throw a SecurityException and
 * send nothing to the host.
 */
package com.s.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gardatia.kernel.DeviceMap;
import com.s.builder.BuilderRegistry;
import com.s.fr.BaseState;
import com.s.process.ProcessMessageBuilder;
import com.s.result.StatusResult;
import com.s.settings.Settings;
import com.sdk.dispatch.Dispatcher;
import com.sdk.ids.IdGenerator;
import com.sdk.ids.StateId;
import com.sdk.message.Message;
import com.sdk.message.MessageBuilder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BillingMessageDispatchTest {
    private final StateId kernel = new StateId(IdGenerator.generate(), "kernel");
    private final StateId billing = new StateId(IdGenerator.generate(), "billing");
    private final StateId host = new StateId(IdGenerator.generate(), "host");
    private final StateId builderId = new StateId(IdGenerator.generate(), "billing builder");
    /**
     * sentType has only a generated id, so the host message's type shows that the registered
     * builder made it.
     */
    private final StateId sentType = new StateId(IdGenerator.generate());

    @Test
    public void aBillingMessageIsHandedOnThroughTheRegisteredBuilder() {
        Dispatcher dispatcher = new Dispatcher();
        BaseState state = new BaseState(new Settings());
        state.route = new BaseState.Route(builderId, host);
        List<String> marks = new ArrayList<>();
        MessageProcessor processor = new MessageProcessor(dispatcher);
        dispatcher.register(billing, message -> processor.handle(message, state, () -> marks.add("handled")));
        List<Message> hostInbox = new ArrayList<>();
        dispatcher.register(host, hostInbox::add);
        // BUILDERS is a static registry, so this entry stays after the test. The builder keeps the
        // payload object it is given, which is why assertSame holds.
        BuilderRegistry.BUILDERS.put(builderId, (ProcessMessageBuilder) (target, payload) -> {
            MessageBuilder builder = new MessageBuilder();
            builder.type = sentType;
            builder.target = target;
            builder.terminalState = billing;
            builder.payload = payload;
            return builder.build();
        });
        dispatcher.start();

        CommandTable commands = new CommandTable();
        // The true argument comes back as the StatusResult flag that the host message's payload
        // carries.
        Message sent = new CommandMessageFactory(commands, kernel).createForBilling(billing, new DeviceMap(), true);
        assertEquals(commands.youCommand(), sent.getType());
        assertEquals(kernel, sent.getSource());
        dispatcher.dispatch(sent);

        assertEquals(1, marks.size());
        Message handedOn = hostInbox.get(0);
        assertEquals(sentType, handedOn.getType());
        assertSame(sent.getPayload(), handedOn.getPayload());
        assertTrue(((StatusResult) handedOn.getPayload()).flag);
    }

    @Test
    public void withoutARegisteredBuilderNothingIsSent() {
        Dispatcher dispatcher = new Dispatcher();
        BaseState state = new BaseState(new Settings());
        // A freshly generated builder id has no entry in BuilderRegistry, which is the case under
        // test.
        state.route = new BaseState.Route(new StateId(IdGenerator.generate()), host);
        List<Message> hostInbox = new ArrayList<>();
        dispatcher.register(host, hostInbox::add);
        dispatcher.start();

        Message sent = new CommandMessageFactory(new CommandTable(), kernel).createEmptyMessage(billing);
        try {
            new MessageProcessor(dispatcher).handle(sent, state, () -> { });
            fail("no builder");
        } catch (SecurityException expected) {
            assertEquals("Security Incident : Failed to build ProcessMessageBuilder.", expected.getMessage());
        }
        assertTrue(hostInbox.isEmpty());
    }
}
