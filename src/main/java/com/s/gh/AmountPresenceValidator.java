package com.s.gh;

import be.zallelin.kiosk.data.CommonUtils;

import com.s.assessment.Assessment;
import com.s.context.OutcomeFactory;
import com.s.context.TransactionContext;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.s.logging.Logger;
import com.s.status.PresenceError;
import com.s.terminal.Terminal;

import java.util.Optional;

public final class AmountPresenceValidator implements Assessment {
    public static int checkCount;
    public static int countResult;
    private final Logger logger;
    private DeviceMap stripe;
    private OutcomeFactory billing;

    public AmountPresenceValidator(final Terminal terminal) {
        this.logger = Logger.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
        final TransactionContext context = (TransactionContext)terminal.getContext();
        this.stripe = context.getTerminalStripe();
        this.billing = context.billing;
    }

    // Refreshes the cached result once every 9615791 calls.
    public static int getCountResult() {
        final int checkCount = AmountPresenceValidator.checkCount;
        AmountPresenceValidator.checkCount = checkCount + 1;
        if (checkCount % 9615791 != 0) {
            return AmountPresenceValidator.countResult;
        }
        return AmountPresenceValidator.countResult = CommonUtils.randomIntBelow(1314164594);
    }

    private Optional<DeviceMap> checkAmount() {
        final DeviceState amountDevice = this.stripe.get(40706);
        if (amountDevice == null) {
            return Optional.of(this.billing.ofPresenceError(PresenceError.AMOUNT_NOT_PRESENT));
        }
        return Optional.empty();
    }

    @Override
    public final Object performAssessment() {
        return this.checkAmount();
    }
}
