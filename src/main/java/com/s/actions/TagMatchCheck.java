package com.s.actions;

import com.s.assessment.Assessment;
import com.s.bytes.ByteString;
import com.s.context.DataStore;
import com.s.context.TransactionContext;
import com.gardatia.kernel.PinSettings;
import com.s.logging.Logger;
import com.s.terminal.Terminal;

import java.util.Optional;

public final class TagMatchCheck implements Assessment {
    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "Billing", "3.0.6");
    private final DataStore cardStripe;
    private final DataStore sdkStripe;
    private final DataStore terminalStripe;

    public TagMatchCheck(final Terminal terminal) {
        final TransactionContext context = (TransactionContext)terminal.getContext();
        this.cardStripe = context.getCardStripe();
        this.sdkStripe = context.getSdkConnection();
        this.terminalStripe = context.getTerminalStripe();
    }

    private Optional<Void> performCheck() {
        final PinSettings pinSettings = (PinSettings)this.cardStripe.getDevice(149);
        if (this.sdkStripe.getDevice(40712) != null) {
            if (!this.sameDevice()) {
                pinSettings.flagMismatch();
            }
        }
        return Optional.empty();
    }

    private boolean sameDevice() {
        final ByteString sdkValue = this.sdkStripe.getDevice(40712).getValue();
        final ByteString terminalValue = this.terminalStripe.getDevice(40713).getValue();
        sdkValue.toHex();
        terminalValue.toHex();
        return sdkValue.equals(terminalValue);
    }

    @Override
    public final Object performAssessment() {
        return this.performCheck();
    }
}
