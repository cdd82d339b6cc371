/*
 * Works through the candidate list one entry per call. Each call takes the next candidate, records
 * it as the selected one, and merges its tag map into the kernel's transaction tags. It then sends
 * SELECT AID with the candidate's AID as parameter -16777209. When no keys are pending, the
 * response data is wrapped in an EMPTY_CANDIDATE_LIST result, sent as a process command, and the
 * callback finishes. The response builder comes from the session context in the constructor.
 */
package com.s.fg;

import com.gardatia.builder.ProcessMessageManager;
import com.gardatia.callback.StepCallback;
import com.gardatia.command.CommandType;
import com.gardatia.context.KernelContext;
import com.gardatia.context.ResponseBuilder;
import com.gardatia.data.ByteData;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.message.Message;
import com.gardatia.process.ProcessCommandBuilder;
import com.gardatia.result.ResultCode;
import com.zalratec.messaging.AbstractMessageSender;
import com.gardatia.session.KernelSession;
import com.gardatia.session.ProcessInfo;
import com.gardatia.threads.Logger;
import com.gardatia.transaction.TransactionProcessInfo;

/**
 * Sends a SELECT AID command for the next candidate, or an empty candidate list response when none is left.
 */
public final class SelectAidSender extends AbstractMessageSender {
    private final Logger logger =
            Logger.create(
                    "ContactlessReaderSdk::core",
                    "Stripe",
                    "3.0.6");
    private ResponseBuilder billingState;

    public SelectAidSender(KernelSession terminal) {
        super(terminal);
        billingState = ((KernelContext) terminal.getContext()).responseBuilder;
    }

    @Override
    public final void handle(
            Message payload,
            ProcessInfo processInfo,
            StepCallback callback) {
        final var transactionProcessInfo = (TransactionProcessInfo) processInfo;
        final var transactionProcessInfoAidList = transactionProcessInfo.candidates;
        // The branch depends only on pendingKeys; an empty set sends the empty candidate list
        // report, whatever else the candidate list holds.
        if (!transactionProcessInfoAidList.pendingKeys.isEmpty()) {
            //  Prepare the terminal tags before sending a SELECT AID command
            var transactionProcessInfoSelectedAid = transactionProcessInfoAidList.next();
            transactionProcessInfo.selectedCandidate = transactionProcessInfoSelectedAid;

            // Precondition: each key handed out by next has a tag map in tagsByCandidate, because
            // aidTags is used without a null check.
            DeviceMap aidTags = transactionProcessInfo.candidates.tagsByCandidate.get(transactionProcessInfoSelectedAid);
            if (aidTags.contains(40709)) {
                aidTags.get(40709);
            }

            aidTags.prepare();

            // Set the tags into the kernel transaction context
            var kernelBuilder = ((KernelContext) this.session.getContext()).getTransactionTags();
            // The candidate's tags are merged into the kernel's transaction tags, so the kernel
            // sees this candidate's configuration for the command that follows.
            kernelBuilder.putAll(aidTags);
            kernelBuilder.get(40709);

            var params = new DeviceMap();
            params.put(-16777209, transactionProcessInfo.selectedCandidate.getAid());

            // Parameter -16777210 is fixed to the single byte 00 for every SELECT AID sent here.
            params.put(-16777210, ByteData.fromHex("00"));
            // Send the SELECT AID command

            this.sendCommand(
                    CommandType.SELECT_AID,
                    transactionProcessInfo.messageTypes.selectAidType(),
                    transactionProcessInfo,
                    transactionProcessInfo.context.getId(),
                    params);

            final var is = transactionProcessInfo.steps.afterAidSelection();
            // The step moves only when the current step differs from the after-AID-selection step,
            // so calls made while already on that step send the next SELECT AID without
            // re-entering it.
            if (callback.getCurrent().stepId != is) {
                callback.onNext(transactionProcessInfo.steps.afterAidSelection());
            }
        } else {

            // No AID matches the Terminal AID List

            transactionProcessInfo.responseData.toHex();

            // Report an empty candidate list

            var builder = this.billingState;
            var code = ResultCode.EMPTY_CANDIDATE_LIST;
            // The response data goes into the builder's data element, which is appended to its
            // entries before the result is built, as on the parsing error path.
            builder.data.set(transactionProcessInfo.responseData);
            builder.entries.add(builder.data);
            var outgoingTlv = builder.build(code);


            var is = transactionProcessInfo.context.getProcessBuilderKey();
            // The result is built before this check, but nothing is sent when the key is missing;
            // a SecurityException is thrown instead.
            if (!ProcessMessageManager.registry.containsKey(is)) {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
            var fullResponseCommand = ((ProcessCommandBuilder) ProcessMessageManager.registry
                    .get(is))
                    .build(
                            transactionProcessInfo.context.getId(), outgoingTlv, false);

            // Send the kernel command
            this.session.send(fullResponseCommand);


            // The sequence is finished here instead of advanced, since no candidate is left to
            // select.
            callback.finish();
        }
    }

}
