package com.s.actions;

import com.s.assessment.Assessment;
import com.s.bytes.ByteArrayCompare;
import com.gardatia.kernel.PinSettings;
import com.s.logging.Logger;
import com.s.store.TagStore;
import com.s.store.TerminalStores;
import com.s.terminal.TerminalContext;

import java.util.Optional;

public final class TagRangeCheck implements Assessment {
    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
    private final TagStore terminalStripe;
    private final TagStore sdkStripe;
    private final TagStore cardStripe;

    public TagRangeCheck(final TerminalContext terminal) {
        final TerminalStores context = (TerminalStores)terminal.getStores();
        this.terminalStripe = context.getSdkConnection();
        this.sdkStripe = context.getTerminalDataStore();
        this.cardStripe = context.getTransactionDataStore();
    }

    private byte compareFirst() {
        try {
            final byte[] valueBytes = this.sdkStripe.get(154).getValue().toByteArray();
            final byte[] limitBytes = this.terminalStripe.get(24357).getValue().toByteArray();
            if (valueBytes != null && limitBytes != null) {
                return ByteArrayCompare.compare(valueBytes, limitBytes);
            }
            return 0;
        }
        catch (Exception ex) {
            return 0;
        }
    }

    private Optional<Void> performCheck() {
        final PinSettings pinSettings = (PinSettings)this.cardStripe.get(149);
        if (this.terminalStripe.get(24357) != null) {
            if (this.compareFirst() == -1) {
                pinSettings.flagBelow();
            }
        }
        if (this.terminalStripe.get(24356) != null) {
            if (this.compareSecond() == 1) {
                pinSettings.flagAbove();
            }
        }
        return Optional.empty();
    }

    private byte compareSecond() {
        try {
            final byte[] valueBytes = this.sdkStripe.get(154).getValue().toByteArray();
            final byte[] limitBytes = this.terminalStripe.get(24356).getValue().toByteArray();
            if (valueBytes != null && limitBytes != null) {
                return ByteArrayCompare.compare(valueBytes, limitBytes);
            }
            return 0;
        }
        catch (Exception ex) {
            return 0;
        }
    }

    @Override
    public final Object performAssessment() {
        return this.performCheck();
    }
}
