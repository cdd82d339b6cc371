package com.s.gh;

import com.s.assessment.Assessment;
import com.s.bytes.ByteString;
import com.s.bytes.ByteArrayCompare;
import com.s.context.OutcomeBuilder;
import com.s.context.OutcomeFactory;
import com.s.store.TagStore;
import com.s.context.TransactionContext;
import com.gardatia.kernel.DeviceMap;
import com.s.logging.Logger;
import com.s.status.ErrorCode;
import com.s.status.OutcomeStatus;
import com.s.status.StartPoint;
import com.s.terminal.Terminal;

import java.util.Optional;

public final class AmountLimitValidator implements Assessment {
    private final Logger logger = Logger.create("ContactlessReaderSdk::core", "Build", "3.0.6");
    private DeviceMap amountStripe;
    private OutcomeFactory billing;
    private TagStore cardStripe;

    public AmountLimitValidator(final Terminal terminal) {
        final TransactionContext context = (TransactionContext)terminal.getContext();
        this.amountStripe = context.getTerminalStripe();
        this.billing = context.billing;
        this.cardStripe = context.getCardStripe();
    }

    private Optional<DeviceMap> matchTransaction() {
        final byte[] amount = this.amountStripe.get(40706).getValue().getBytes();
        final byte[] limit = this.cardStripe.get(-16777214).getValue().toByteArray();
        ByteString.fromBytes(amount).toHex();
        ByteString.fromBytes(limit).toHex();
        if (ByteArrayCompare.compare(amount, limit) == 1) {
            final OutcomeFactory billing = this.billing;
            final ErrorCode maxLimitExceeded = ErrorCode.MAX_LIMIT_EXCEEDED;
            billing.parameters.setIndicator((byte)(-1));
            billing.parameters.setStatus(OutcomeStatus.SELECT_NEXT);
            billing.parameters.setStart(StartPoint.C);
            billing.sequence.record(maxLimitExceeded);
            billing.prepareOutcome();
            final OutcomeBuilder buildStep = billing.buildStep;
            buildStep.parameters = billing.parameters;
            return Optional.of(buildStep.withData(billing.data).build());
        }
        return Optional.empty();
    }

    @Override
    public final Object performAssessment() {
        return this.matchTransaction();
    }
}
