package com.s.actions;

import com.s.assessment.Assessment;
import com.s.bytes.ByteArrayCompare;
import com.s.context.DataStore;
import com.s.context.TransactionContext;
import com.gardatia.kernel.PinSettings;
import com.s.logging.Logger;
import com.s.terminal.Terminal;

import java.util.Optional;

public final class TagRangeCheck implements Assessment {
    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
    private final DataStore terminalStripe;
    private final DataStore sdkStripe;
    private final DataStore cardStripe;

    public TagRangeCheck(final Terminal terminal) {
        final TransactionContext context = (TransactionContext)terminal.getContext();
        this.terminalStripe = context.getSdkConnection();
        this.sdkStripe = context.getTerminalStripe();
        this.cardStripe = context.getCardStripe();
    }

    private byte compareFirst() {
        try {
            final byte[] valueBytes = this.sdkStripe.getDevice(154).getValue().getBytes();
            final byte[] limitBytes = this.terminalStripe.getDevice(24357).getValue().getBytes();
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
        final PinSettings pinSettings = (PinSettings)this.cardStripe.getDevice(149);
        if (this.terminalStripe.getDevice(24357) != null) {
            if (this.compareFirst() == -1) {
                pinSettings.flagBelow();
            }
        }
        if (this.terminalStripe.getDevice(24356) != null) {
            if (this.compareSecond() == 1) {
                pinSettings.flagAbove();
            }
        }
        return Optional.empty();
    }

    private byte compareSecond() {
        try {
            final byte[] valueBytes = this.sdkStripe.getDevice(154).getValue().getBytes();
            final byte[] limitBytes = this.terminalStripe.getDevice(24356).getValue().getBytes();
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
