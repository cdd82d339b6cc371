package com.s.fs;

/**
 * Represents the Pre swipe message processor. It builds a bundle from the registered sale message and hands it to
 * the terminal.
 */
public final class PreSwipeProcessor implements com.s.handler.ResponseHandler {


    private com.s.fs.Terminal terminal;
    private com.s.aid.AidsTerminal aidsTerminal;

    /**
     * Instantiates a concrete Pre swipe message processor
     *
     * @param terminal     -instance of Terminal class
     * @param aidsTerminal -instance of AidsTerminal class
     */
    public PreSwipeProcessor(com.s.fs.Terminal terminal, com.s.aid.AidsTerminal aidsTerminal) {
        this.terminal = terminal;
        this.aidsTerminal = aidsTerminal;
    }


    @Override
    public void handle(com.s.bundle.Bundle responseBundle,
            com.s.terminal.Message message,
           com.s.operation.TerminalOperations terminalOperations) {
        // hashcode must be mapped
        com.s.hash.HashCode hashcode = ((com.s.completion.CompletionMessage) message)
                .header.linkedKey();
        com.s.message.SaleMessage saleMessage;
        com.s.bundle.Bundle processMessageBuilder;
        // The message must be a CompletionMessage, and its linked key must map to a SaleMessage.
        // Otherwise a SecurityException is thrown and nothing reaches the terminal.
        if (com.s.registry.Registry.entries.containsKey(hashcode)) {
            saleMessage = (com.s.message.SaleMessage) com.s.registry.Registry.entries.get(
                    hashcode);
            // The bundle is keyed by the next key of the AIDs terminal, not by the linked key used
            // for the lookup.
            com.s.hash.HashCode next = this.aidsTerminal.getNextKey();
            com.s.bundle.BundleBuilder bundleBuilder = new com.s.bundle.BundleBuilder();
            // Data and terminal state come from the registered sale message. The content is a new
            // BundleContent, not taken from the sale.
            bundleBuilder.data = saleMessage.request.getData();
            bundleBuilder.hash = next;
            bundleBuilder.terminalState = saleMessage.terminalState;
            bundleBuilder.content = new com.s.bundle.BundleContent();
            processMessageBuilder = bundleBuilder.build();
            this.terminal.process(processMessageBuilder);
        } else {
            throw new SecurityException(
                    "Security Incident : Failed to build " +
                            "ProcessMessageBuilder.");
        }
    }
}
