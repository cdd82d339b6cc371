/*
 * Prepares the transaction for candidate matching and then sends the final select command. It
 * resets the candidate list and records the transaction type from tag 156 of the response payload.
 * The tag 156 stored here is the value CandidateListHandler later compares against each AID
 * configuration's own tag 156. The command comes from the select builder registered for this
 * context, and the callback then moves to the step after final selection.
 */
package com.s.fg;

import com.gardatia.builder.ProcessMessageManager;
import com.gardatia.callback.StepCallback;
import com.gardatia.context.KernelContext;
import com.gardatia.data.ByteData;
import com.gardatia.handler.MessageHandler;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.message.Message;
import com.gardatia.payload.ResponsePayload;
import com.gardatia.select.SelectCommandBuilder;
import com.gardatia.session.KernelSession;
import com.gardatia.session.ProcessInfo;
import com.gardatia.threads.Logger;
import com.gardatia.transaction.CandidateList;
import com.gardatia.transaction.TransactionProcessInfo;

public final class FinalSelectHandler implements MessageHandler {
    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "You",
            "3.0.6");
    private final KernelSession terminal;

    public FinalSelectHandler(KernelSession terminal) {
        this.terminal = terminal;
    }

    @Override
    public final void handle(Message payload, ProcessInfo processInfo, StepCallback callback) {
        TransactionProcessInfo transactionProcessInfo = (TransactionProcessInfo) processInfo;
        final var entryMode = ((KernelContext) this.terminal.getContext()).getEntryMode();
        final var fallbackEntryMode = ((KernelContext) this.terminal.getContext()).getFallbackEntryMode();
        final var actualResponseTag = ((ResponsePayload) payload.getPayload()).tag;
        // A fresh CandidateList replaces any earlier one, so candidates from a previous pass are
        // dropped before new ones are added.
        transactionProcessInfo.candidates = new CandidateList();

        // fall back to transaction type "00" when the response has none
        if (actualResponseTag.get(156) != null && !actualResponseTag.get(156).getValue().isEmpty()) {
            transactionProcessInfo.transactionType = actualResponseTag.get(156);
        } else {
            // Example: a response whose tag 156 is absent, or present with an empty value, yields
            // a tag 156 holding the single byte 00.
            transactionProcessInfo.transactionType = ChannelFactory.create(156, ByteData.fromHex("00"));
        }
        actualResponseTag.get(-16777207);

        final var selectBuilderKey = transactionProcessInfo.context.getSelectBuilderKey();
        // The select builder must be registered under the context's select builder key; otherwise
        // a SecurityException stops the step before anything is sent.
        if (!ProcessMessageManager.registry.containsKey(selectBuilderKey)) {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }

        final var kernelCommand = ((SelectCommandBuilder) ProcessMessageManager.registry.get(selectBuilderKey))
                .build(transactionProcessInfo.context.getId(), transactionProcessInfo.messageTypes.finalSelectType());
        this.terminal.send(kernelCommand);
        // The step advances only after send returns, so a failure while building or sending leaves
        // the callback on its current step.
        callback.onNext(transactionProcessInfo.steps.afterFinalSelection());
    }



}
