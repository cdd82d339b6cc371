package com.s.gh;

import com.s.assessment.Assessment;
import com.s.context.OutcomeFactory;
import com.s.store.TagStore;
import com.s.context.TransactionContext;
import com.gardatia.kernel.DeviceMap;
import com.s.logging.Logger;
import com.s.status.ErrorCode;
import com.s.terminal.Terminal;

import java.util.Optional;

public final class TerminalDataValidator implements Assessment {
    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "Dashboard", "3.0.6");
    private TagStore sdkStripe;
    private OutcomeFactory billing;

    public TerminalDataValidator(final Terminal terminal) {
        final TransactionContext context = (TransactionContext)terminal.getContext();
        this.sdkStripe = context.getCardStripe();
        this.billing = context.billing;
    }

    private Optional<DeviceMap> checkTerminalData() {
        if (this.sdkStripe.get(40759) == null) {
            return Optional.of(this.billing.ofError(ErrorCode.TERMINAL_DATA_ERROR));
        }
        return Optional.empty();
    }

    @Override
    public final Object performAssessment() {
        return this.checkTerminalData();
    }
}
