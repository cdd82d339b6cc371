/*
 * Sends one direct message per call: the online builder stored in the shared registry under the
 * key set's builder key builds it for the key set's target with the transaction's direct
 * parameters. It is sent through terminalPort before the direct outcome is reported; a missing
 * builder raises SecurityException.
 */
package com.s.fs;

public final class DirectMessageProcessor implements com.zalratec.handler.MessageHandler {
    private com.zalratec.terminal.TerminalPort terminalPort;
    private com.zalratec.config.KeySet keySet;

    public DirectMessageProcessor(com.zalratec.terminal.TerminalPort port, com.zalratec.config.KeySet builder) {
        terminalPort = port;
        keySet = builder;
    }

    @Override
    public final void execute(com.zalratec.message.Message queue, com.zalratec.terminal.Transaction transaction, com.zalratec.outcome.OutcomeListener dispose) {
        com.zalratec.transaction.TransactionData transactionData = (com.zalratec.transaction.TransactionData) transaction;
        com.zalratec.key.BuilderKey builderKey = keySet.builderKey();
        if (com.zalratec.registry.BuilderRegistry.BUILDERS.containsKey(builderKey)) {
            com.zalratec.message.Message message = ((com.zalratec.builders.OnlineMessageBuilder) com.zalratec.registry.BuilderRegistry.BUILDERS.get(builderKey)).buildDirect(keySet.target(), transactionData.params.direct());
            terminalPort.send(message);
            dispose.onOutcome(transactionData.outcomes.direct());
            return;
        }
        throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    }
}
