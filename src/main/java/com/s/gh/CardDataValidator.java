package com.s.gh;

import com.s.assessment.Assessment;
import com.s.bytes.ByteString;
import com.s.context.OutcomeFactory;
import com.s.store.TagStore;
import com.s.context.TransactionContext;
import com.s.kernel.CardState;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.ToggleConfig;
import com.s.logging.Logger;
import com.s.status.ErrorCode;
import com.s.terminal.Terminal;

import java.util.Optional;

public final class CardDataValidator implements Assessment {
    private final Logger logger;
    private DeviceMap cardStripe;
    private OutcomeFactory billing;
    private TagStore toggleStripe;

    public CardDataValidator(final Terminal terminal) {
        this.logger = Logger.create("ContactlessReaderSdk::core", "Billing", "3.0.6");
        final TransactionContext context = (TransactionContext)terminal.getContext();
        this.cardStripe = context.getSdkConnection();
        this.billing = context.billing;
        this.toggleStripe = context.getCardStripe();
    }

    private Optional<DeviceMap> checkCardData() {
        final ToggleConfig toggleConfig = (ToggleConfig)this.toggleStripe.get(-16777197);
        if (toggleConfig.isEnabled() && !this.isCardValid()) {
            return Optional.of(this.billing.ofError(ErrorCode.CARD_DATA_ERROR));
        }
        return Optional.empty();
    }

    private boolean isCardValid() {
        final DeviceState cardState = (CardState)this.cardStripe.get(40778);
        if (cardState == null) {
            return false;
        }
        cardState.getValue().toHex();
        return cardState.getValue().equals(ByteString.fromInt(130));
    }

    @Override
    public final Object performAssessment() {
        return this.checkCardData();
    }
}
