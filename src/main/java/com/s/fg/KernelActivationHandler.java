/*
 * Decides how a transaction continues once a selection request arrives. It copies the request's
 * parameters and AID configurations into the shared transaction process info, then reads the
 * kernel tag stored under key -16777207 in the session context. If that tag is missing or empty,
 * handling passes to the SelectPpseSender. Otherwise an entry-point message carrying the tag's
 * bytes is built and sent through the session. In both cases the tag is then overwritten with an
 * empty value, and the callback moves on to the after-kernel-check step.
 */
package com.s.fg;

import com.gardatia.builder.ProcessMessageManager;
import com.gardatia.callback.StepCallback;
import com.gardatia.context.KernelContext;
import com.gardatia.handler.MessageHandler;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.message.Message;
import com.gardatia.message.MessageBuilder;
import com.s.result.ConnectionLogTask;
import com.gardatia.payload.SelectionRequest;
import com.gardatia.session.KernelSession;
import com.gardatia.session.ProcessInfo;
import com.gardatia.threads.Logger;
import com.gardatia.transaction.TransactionProcessInfo;

public final class KernelActivationHandler implements MessageHandler {
    private final Logger logger =
            Logger.create(
                    "ContactlessReaderSdk::core",
                    "Build",
                    "3.0.6");
    private KernelSession terminal;
    private SelectPpseSender ppseSender;

    public KernelActivationHandler(KernelSession terminal, SelectPpseSender ppseSender) {
        this.terminal = terminal;
        this.ppseSender = ppseSender;
    }

    @Override
    public final void handle(
            Message payload,
            ProcessInfo processInfo,
            StepCallback callback) {
        // Both casts require the caller to pass a TransactionProcessInfo and a SelectionRequest
        // payload; anything else throws ClassCastException.
        var terminalProcessInfo = (TransactionProcessInfo) processInfo;

        final SelectionRequest transactionProcessInfo = (SelectionRequest) payload.getPayload();
        // Copying happens before the branch, so the PPSE sender, which receives the same
        // processInfo object, also sees these values.
        terminalProcessInfo.parameters = transactionProcessInfo.parameters;
        terminalProcessInfo.aidConfigurations = transactionProcessInfo.aidConfigurations;

        final var kernelBuilder = ((KernelContext) terminal.getContext()).getKernelTags();
        final var kernelTag = kernelBuilder.get(-16777207);
        String.valueOf(kernelTag);

        // A tag whose value is an empty string is handled like a missing tag.
        if (kernelTag == null || kernelTag.getValue().isEmpty()) {
            this.ppseSender.handle(payload, processInfo, callback);
        } else {
            kernelTag.toString();

            // sends a message back to use the right payment kernel
            final var workflowUnawareProcessInfo = new MessageBuilder();
            workflowUnawareProcessInfo.type = terminalProcessInfo.messageTypes.entryPointType();
            workflowUnawareProcessInfo.sessionId = terminalProcessInfo.context.getId();

            // The session id and the correlation id both take the same context id.
            workflowUnawareProcessInfo.correlationId = terminalProcessInfo.context.getId();
            workflowUnawareProcessInfo.payload = new ConnectionLogTask(
                    new ProcessMessageManager(kernelTag.getValue().getBytes()));
            final var kernelActivationPayload = workflowUnawareProcessInfo.build();
            this.terminal.send(kernelActivationPayload);
        }
        // reset the kernel id tag to empty, so the next activation starts with SELECT PPSE
        kernelBuilder.put(ChannelFactory.create(-16777207, new byte[0]));
        callback.onNext(terminalProcessInfo.steps.afterKernelCheck());
    }
}
