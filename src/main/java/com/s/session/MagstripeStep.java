package com.s.session;

import com.s.bytes.ByteString;
import com.s.flow.FlowContext;
import com.zalratec.session.AbstractTerminalSession;
import com.s.kernel.BusinessState;
import com.gardatia.kernel.Ticker;
import com.s.messages.ReaderMessage;
import com.s.state.ReaderState;
import com.s.status.ErrorCode;
import com.s.terminal.Terminal;
import com.s.terminal.TerminalEvent;

public final class MagstripeStep extends AbstractTerminalSession {
    public MagstripeStep(final Terminal terminal) {
        super(terminal);
    }

    @Override
    public final void process(final ReaderState state, final TerminalEvent event, final FlowContext flow) {
        final ReaderMessage message = (ReaderEvent)event;
        this.businessState = (BusinessState)this.apduSender.getDevice(130);
        if (!(this.ticker = (Ticker)this.settingsStore.getDevice(14647579)).isActive()) {
            this.sendOutcome(message.origin.source(), message.origin.token(), this.outcomeFactory.ofError(ErrorCode.MAGSTRIPE_NOT_SUPPORTED), false);
            return;
        }
        this.sendCardStatus();
        this.prepareSession();
        this.sendMessage(message.origin.source(), message.origin.token());
    }

    @Override
    public final boolean accepts(final ByteString value) {
        return value.size() >= 4 && value.toHex().startsWith("");
    }
}
