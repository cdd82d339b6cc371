/*
 * Starts application discovery by sending a SELECT PPSE command. Its parameter -16777208 holds the
 * ASCII-encoded directory name, and the command carries the entry point message type and the
 * context id.
 */
package com.s.fg;

import com.gardatia.callback.StepCallback;
import com.gardatia.command.CommandType;
import com.gardatia.data.AsciiCodec;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.message.Message;
import com.zalratec.messaging.AbstractMessageSender;
import com.gardatia.session.KernelSession;
import com.gardatia.session.ProcessInfo;
import com.gardatia.transaction.TransactionProcessInfo;

public final class SelectPpseSender extends AbstractMessageSender {
    public SelectPpseSender(KernelSession terminal) {
        super(terminal);
    }

    @Override
    public final void handle(
            Message payload,
            ProcessInfo processInfo,
            StepCallback callback) {

        final var transactionProcessInfo = (TransactionProcessInfo) processInfo;

            // Send a SELECT PPSE command
            final var tags = new DeviceMap();
            // The two literals join to 2PAY.SYS.DDF01, the proximity payment system environment
            // name that EMV defines for contactless cards.
            tags.put(
                    -16777208,
                    AsciiCodec.encode("2PAY.SYS" + ".DDF01"));

            // This handler never touches the callback; KernelActivationHandler advances the step
            // after calling it.
            this.sendCommand(
                    CommandType.SELECT_PPSE,
                    transactionProcessInfo.messageTypes.entryPointType(),
                    transactionProcessInfo,
                    transactionProcessInfo.context.getId(),
                    tags);

    }
}
