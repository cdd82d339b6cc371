/*
 * Acts as a gate in the handler chain. When the transaction process info has a kernel command
 * pending, it builds a process command from the context's response builder and sends it through
 * the session. It then clears the pending flag and advances to the step after the kernel command.
 * Otherwise the message is passed unchanged to the next handler.
 */
package com.s.fg;

import com.gardatia.builder.ProcessMessageManager;
import com.gardatia.callback.StepCallback;
import com.gardatia.context.KernelContext;
import com.gardatia.context.ResponseBuilder;
import com.gardatia.handler.MessageHandler;
import com.gardatia.message.Message;
import com.gardatia.process.ProcessCommandBuilder;
import com.gardatia.session.KernelSession;
import com.gardatia.session.ProcessInfo;
import com.gardatia.transaction.TransactionProcessInfo;

public final class KernelCommandHandler implements MessageHandler {
    private MessageHandler next;
    private KernelSession terminal;
    private ResponseBuilder responseBuilder;

    public KernelCommandHandler(KernelSession terminal, MessageHandler next) {
        this.next = next;
        this.terminal = terminal;
        // The builder reference is taken once, so this handler keeps using the builder that the
        // context held when it was constructed.
        this.responseBuilder = ((KernelContext) terminal.getContext()).responseBuilder;
    }

    @Override
    public final void handle(
            Message payload,
            ProcessInfo processInfo,
            StepCallback callback) {
        final var transactionProcessInfo = (TransactionProcessInfo) processInfo;
        final var configContainsKernelId = transactionProcessInfo.kernelCommandPending;
        if (!configContainsKernelId) {
            // No pending kernel command, call the next handler
            this.next.handle(payload, processInfo, callback);
            return;
        }

        this.responseBuilder.build();
        final var is = transactionProcessInfo.context.getProcessBuilderKey();
        if (ProcessMessageManager.registry.containsKey(is)) {
            final var fullResponseCommand =
                    ((ProcessCommandBuilder) ProcessMessageManager.registry.get(is))
                    .build(
                            transactionProcessInfo.context.getId(),
                            this.responseBuilder.build(),
                            false);

            this.terminal.send(fullResponseCommand);

            // The flag is cleared only after a successful send, so if building or sending throws,
            // the next call takes the pending branch again.
            transactionProcessInfo.kernelCommandPending = false;
            callback.onNext(transactionProcessInfo.steps.afterKernelCommand());
        } else {
            // With no builder registered under the process builder key, a SecurityException is
            // thrown and kernelCommandPending stays true.
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
    }

}
