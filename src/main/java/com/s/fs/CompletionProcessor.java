package com.s.fs;

/**
 * Copies the tag of the response result into the completion message, then builds the bundle for it and hands it
 * to the terminal.
 */
public final class CompletionProcessor implements com.s.handler.ResponseHandler {

    private com.s.logging.Logger logger;

    private com.s.fs.Terminal terminal;

    private com.s.aid.AidsTerminal aidsTerminal;


    /**
     * Instantiates the processor.
     *
     * @param terminal     -instance of Terminal class
     * @param aidsTerminal -instance of AidsTerminal class
     */
    public CompletionProcessor(com.s.fs.Terminal terminal, com.s.aid.AidsTerminal aidsTerminal) {
        logger = com.s.logging.Logger.create("ContactlessReaderSdk::core",
                "SaaS", "3.0.6");
        this.terminal = terminal;
        this.aidsTerminal = aidsTerminal;
    }

    @Override
    public void handle(com.s.bundle.Bundle responseBundle,
            com.s.terminal.Message message,
           com.s.operation.TerminalOperations terminalOperations) {

        // The message must be a CompletionMessage and the result a TagResult.
        com.s.completion.CompletionMessage processCompletionMessage = (com.s.completion.CompletionMessage) message;

        // The tag is written before the registry check, so it stays set on the message even when a
        // SecurityException follows.
        processCompletionMessage.tag = ((com.s.result.TagResult) responseBundle
                .getResult()).tag;

        // hashcode must be mapped
        com.s.hash.HashCode hashcode = this.aidsTerminal.getKey();
        com.s.bundle.Bundle processMessageBuilder;

        // The lookup uses the current key of the AIDs terminal. The bundle takes the next key and
        // the message body value.
        if (!com.s.registry.Registry.entries.containsKey(hashcode)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        } else {
            processMessageBuilder = ((com.s.event.CompletionEvent)
                    com.s.registry.Registry.entries.get(
                            hashcode)).createBundle(aidsTerminal.getNextKey(), processCompletionMessage.body.getValue());
        }

        // Invoking the operation for terminal
        this.terminal.process(processMessageBuilder);
    }
}
