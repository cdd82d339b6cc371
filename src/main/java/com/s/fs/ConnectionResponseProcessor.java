package com.s.fs;

import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceState;

/**
 * Handles a response: for a connection result the data store is updated with the matching device state, then the
 * bundle for the message is built and handed to the terminal.
 */
public final class ConnectionResponseProcessor implements com.s.handler.ResponseHandler {

    private final com.s.logging.Logger logger;

    private com.s.fs.Terminal terminal;
    private com.s.context.DataStore dataStore;

    /**
     * Instantiates the processor.
     *
     * @param terminal -instance of Terminal class
     */
    public ConnectionResponseProcessor(com.s.fs.Terminal terminal) {
        logger = com.s.logging.Logger.create("ContactlessReaderSdk::core",
                "SDKs", "3.0.6");
        this.terminal = terminal;
        // The terminal's context must be a TerminalContext. The data store is fetched once here
        // and reused for every response.
        this.dataStore = ((com.s.context.TerminalContext) this.terminal.getContext()).getDataStore();
    }

    /**
     * Builds the bundle for the given message and hands it to the terminal.
     *
     * @param inMessage the incoming message
     */
    private void processMessage(com.s.message.ResponseMessage inMessage) {

        com.s.bundle.Bundle processMessageBuilder;
        // hashcode must be mapped
        com.s.hash.HashCode hashcode = inMessage.header.responseKey();

        if (!com.s.registry.Registry.entries.containsKey(hashcode)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        } else {
            // The lookup uses the response key, but the bundle is built from the linked key.
            processMessageBuilder = ((com.s.response.ResponseEvent) com.s.registry.Registry.entries.get(hashcode)).
                    createBundle(inMessage.header.linkedKey());
        }

        this.terminal.process(processMessageBuilder);
    }

    @Override
    public void handle(com.s.bundle.Bundle responseBundle,
            com.s.terminal.Message message,
           com.s.operation.TerminalOperations terminalOperations) {
        // The message must be a ResponseMessage. The cast comes before the result check, so any
        // other message fails even for a connection result.
        com.s.message.ResponseMessage responseMessage = (com.s.message.ResponseMessage) message;
        // Only a ConnectionResult updates the data store. Any other result, including null, goes
        // straight to building the bundle.
        if (responseBundle.getResult() != null && responseBundle.getResult()
                instanceof com.s.result.ConnectionResult) {
            String.valueOf(responseBundle.getResult());
            DeviceState connectionTypeDeviceState = ChannelFactory.fromTag(-16777207,
                    ((com.s.result.ConnectionResult) responseBundle.getResult()).connectionTypeTag);
            String.valueOf(connectionTypeDeviceState);
            // The store is updated before the bundle is built, so the update stays even if the
            // lookup then throws.
            this.dataStore.update(connectionTypeDeviceState);
            processMessage(responseMessage);
        }else {
            processMessage(responseMessage);
        }
    }
}
