package com.s.actions;

import com.s.assessment.Assessment;
import com.s.bytes.Bytes;
import com.gardatia.kernel.PinSettings;
import com.s.logging.Logger;
import com.s.store.TagStore;
import com.s.store.TerminalStores;
import com.s.terminal.TerminalContext;

import java.util.Optional;

public final class TagMatchCheck implements Assessment {
    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "Billing", "3.0.6");
    private final TagStore cardStripe;
    private final TagStore sdkStripe;
    private final TagStore terminalStripe;

    public TagMatchCheck(final TerminalContext terminal) {
        final TerminalStores context = (TerminalStores)terminal.getStores();
        this.cardStripe = context.getTransactionDataStore();
        this.sdkStripe = context.getSdkConnection();
        this.terminalStripe = context.getTerminalDataStore();
    }

    private Optional<Void> performCheck() {
        final PinSettings pinSettings = (PinSettings)this.cardStripe.get(149);
        if (this.sdkStripe.get(40712) != null) {
            if (!this.sameDevice()) {
                pinSettings.flagMismatch();
            }
        }
        return Optional.empty();
    }

    private boolean sameDevice() {
        final Bytes sdkValue = this.sdkStripe.get(40712).getValue();
        final Bytes terminalValue = this.terminalStripe.get(40713).getValue();
        sdkValue.toString();
        terminalValue.toString();
        return sdkValue.equals(terminalValue);
    }

    @Override
    public final Object performAssessment() {
        return this.performCheck();
    }
}
