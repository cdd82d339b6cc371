/*
 * Reacts to the outcomes that the base response handler reports for a card response. A parsing
 * error or a bare status word is packed into the context's response builder and sent back through
 * respond. A list of matching directory entries is stored on the process info and passed on to the
 * candidate list handler. Building a retry or follow-up message needs a command builder registered
 * under the context's process builder key.
 */
package com.s.fg;

import com.gardatia.builder.ProcessMessageManager;
import com.gardatia.card.CardConnection;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.gardatia.message.Message;
import com.gardatia.process.ProcessCommandBuilder;
import com.gardatia.result.ResultCode;
import com.gardatia.session.KernelSession;
import com.gardatia.threads.Logger;
import com.gardatia.transaction.TransactionProcessInfo;

import java.util.List;

public final class CommandSenderHandler extends AbstractResponseHandler {
    private final Logger logger =
            Logger.create(
                    "ContactlessReaderSdk::core",
                    "SDKs",
                    "3.0.6");
    private final CandidateListHandler candidateListHandler;

    public CommandSenderHandler(KernelSession terminal,
                                TransactionProcessInfo terminalProcessInfo,
                                CandidateListHandler candidateListHandler,
                                CardConnection cardConnection) {
        super(terminal, cardConnection, terminalProcessInfo);
        this.candidateListHandler = candidateListHandler;

    }

    @Override
    public final void onParsingError() {
        final var responseData = this.processInfo.responseData;
        final var builder = this.responseBuilder;
        final var code = ResultCode.PARSING_ERROR;
        // The response data from the process info goes into the builder's data element, which is
        // then appended to its entries so the PARSING_ERROR result carries that data.
        builder.data.set(responseData);
        builder.entries.add(builder.data);
        this.respond(builder.build(code), false);
    }

    /**
     * directoryEntries must be set before delegating, because CandidateListHandler iterates it and
     * pairs each entry with every terminal AID configuration.
     */
    @Override
    public final void onCandidates(final List<DeviceState> matchingAids) {
        // store the matching directory entries
        this.processInfo.directoryEntries = matchingAids;

        // forward to the candidate list handler
        this.candidateListHandler.handle(this.payload, this.rawProcessInfo, this.callback);
    }

    @Override
    public final Message buildMessage(
            DeviceMap newParams,
            boolean isRetry) {
        final var is = this.processInfo.context.getProcessBuilderKey();

        // A missing registry entry aborts with a SecurityException instead of returning null, so
        // callers always get a built message or an exception.
        if (ProcessMessageManager.registry.containsKey(is)) {
            return ((ProcessCommandBuilder) ProcessMessageManager.registry.get(is))
                    .build(
                            this.processInfo.context.getId(), newParams, isRetry);
        }
        else {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
    }

    @Override
    public final void onStatusBytes(final short statusBytes) {
        final var builder = this.responseBuilder;
        final var code = ResultCode.STATUS_BYTES;
        // Only the status word is set here; unlike the parsing error path, no data entry is added
        // before the STATUS_BYTES result is built.
        builder.statusWord.set(statusBytes);
        this.respond(builder.build(code), false);
    }

}
