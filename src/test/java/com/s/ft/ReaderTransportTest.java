/*
 * Checks that ReaderTransport and ValueReader build each request with the ProcessMessageBuilder
 * registered for their profile in the static MessageBuilders.registry. They send it through a
 * Dispatcher and turn the answer into a result. A BytesResponse comes back as bytes and an
 * ObjectResponse as a boolean, while an ErrorResponse becomes a ReaderException wrapping a
 * ResponseException. With no builder registered the call fails before the dispatcher is reached.
 * tearDown empties the registry after each test, so one test's registration cannot carry over into
 * another.
 */
package com.s.ft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gardatia.kernel.DefaultSession;
import com.s.builder.MessageBuilders;
import com.s.bytes.ByteString;
import com.s.call.Call;
import com.s.call.ErrorResponse;
import com.s.exception.ReaderException;
import com.s.fr.BaseState;
import com.s.message.ProcessMessageBuilder;
import com.s.profile.Profile;
import com.s.response.BytesResponse;
import com.s.response.ObjectResponse;
import com.s.runtime.ResponseException;
import com.s.settings.Settings;

import org.junit.After;
import org.junit.Test;

public class ReaderTransportTest {
    private final Profile profile = new Profile("test");

    /** Builds each request as its bytes joined; the reader below answers them. */
    private final ProcessMessageBuilder builder = new ProcessMessageBuilder() {
        // Each build method puts one of its arguments, or for a value request the kind as one
        // byte, in the call's request, so the dispatcher sees exactly those bytes.
        public Call buildDataRequest(Profile p, byte[] address, byte[] exception, byte[] data) {
            return new Call(data);
        }

        public Call buildOutcomeRequest(Profile p, byte[] address, byte[] fromState) {
            return new Call(fromState);
        }

        public Call buildCheckRequest(Profile p, byte[] address, byte[] object) {
            return new Call(object);
        }

        public Call buildVerifyRequest(Profile p, byte[] address, byte[] fromState, byte[] object) {
            return new Call(object);
        }

        public Call buildReadRequest(Profile p, byte[] inState, int offset, int length) {
            return new Call(inState);
        }

        public Call buildValueRequest(Profile p, int kind) {
            return new Call(new byte[]{(byte) kind});
        }
    };

    @After
    public void tearDown() {
        // The registry is static, and clearing it leaves the second test's profile without a
        // builder whatever order the tests run in.
        MessageBuilders.registry.clear();
    }

    @Test
    public void requestsGoThroughTheProfilesBuilderAndTheReadersAnswerComesBack() throws Exception {
        MessageBuilders.registry.put(profile, builder);
        // the reader: echoes data requests reversed, fails a request of FF, and checks whether the object is 01
        com.s.dispatch.Dispatcher reader = call -> {
            // The request is the byte array that a build method above passed to Call.
            byte[] request = (byte[]) call.request;
            // A one-byte FF request makes the reader report an error instead of an answer.
            if (request.length == 1 && request[0] == (byte) 0xFF) {
                call.setResponse(new ErrorResponse(new IllegalStateException("card gone")));
            } else if (request.length == 1) {
                call.setResponse(new ObjectResponse(new DefaultSession(request[0] == 1, ByteString.fromBytes(request))));
            } else {
                byte[] answer = new byte[request.length];
                for (int i = 0; i < request.length; i++) answer[i] = request[request.length - 1 - i];
                call.setResponse(new BytesResponse(ByteString.fromBytes(answer)));
            }
            return call;
        };
        ReaderTransport transport = new ReaderTransport(new BaseState(new Settings(profile)), profile, reader);

        // The data request {1, 2, 3} is longer than one byte, so it comes back reversed.
        assertArrayEquals(new byte[]{3, 2, 1}, transport.requestData(new byte[0], new byte[0], new byte[]{1, 2, 3}));
        // check sends the object {1} alone, which the reader flags true, and verify sends {2},
        // which it flags false.
        assertTrue(transport.check(new byte[0], new byte[]{1}));
        assertFalse(transport.verify(new byte[0], new byte[0], new byte[]{2}));
        // The value reader goes through the same dispatcher, and the test expects the single byte
        // 4 from read().
        assertArrayEquals(new byte[]{4}, new ValueReader(new BaseState(new Settings(profile)), profile, reader).read());
        try {
            // The FF request's ErrorResponse surfaces as a ReaderException, over a
            // ResponseException, over the reader's IllegalStateException.
            transport.requestData(new byte[0], new byte[0], new byte[]{(byte) 0xFF});
            fail("the reader failed the request");
        } catch (ReaderException expected) {
            assertTrue(expected.getCause() instanceof ResponseException);
            assertEquals("card gone", expected.getCause().getCause().getMessage());
        }
    }

    @Test
    public void aProfileWithoutBuilderFailsBeforeAnythingIsSent() {
        // Throws AssertionError, which is not a ReaderException, so the test fails if any request
        // is ever dispatched.
        com.s.dispatch.Dispatcher reader = call -> {
            throw new AssertionError("nothing is sent");
        };
        try {
            new ReaderTransport(new BaseState(new Settings(profile)), profile, reader).check(new byte[0], new byte[]{1});
            fail("no builder");
        } catch (ReaderException expected) {
            // A missing builder shows up as a SecurityException cause.
            assertTrue(expected.getCause() instanceof SecurityException);
        }
    }
}
