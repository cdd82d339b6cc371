package com.s.ge;

import com.s.assessment.Assessment;
import com.zalratec.bytes.ByteValue;
import com.zalratec.data.CvmList;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.zalratec.kernel.Kernel;
import com.zalratec.logging.ComponentLogger;
import com.zalratec.outcome.ErrorCode;
import com.zalratec.session.PaymentSession;
import com.zalratec.session.TagStore;
import com.zalratec.session.TransactionContext;

import java.util.Optional;

/**
 * Implementation of card data assessment: reports a card data error
 * when the CVM list is not valid.
 */
public final class CardDataAssessment implements Assessment {
    private ComponentLogger sdkTag = ComponentLogger.create(
            "ContactlessReaderSdk::core", "Billing", "3.0.6");
    private final PaymentSession paymentSession;
    private TagStore sdkConnection;
    private TagStore cardStore;

    public CardDataAssessment(Kernel terminal) {
        TransactionContext dash = (TransactionContext) terminal.getContext();
        this.paymentSession = dash.billing;
        this.sdkConnection = dash.getSdkConnection();
        this.cardStore = dash.getCardStore();
    }

    /**
     * An empty Optional means the CVM list is valid and nothing is recorded. Otherwise the session
     * is prepared, the card value at 14647597 is attached to the receipt, and a CARD_DATA_ERROR
     * result is returned.
     */
    private Optional<DeviceMap> assessCardData() {
        CvmList ctlrPmt = (CvmList) this.sdkConnection.lookup(142);
        if (!ctlrPmt.isValid()) {
            ErrorCode errCode = ErrorCode.CARD_DATA_ERROR;
            DeviceState objectHn = this.cardStore.lookup(14647597);
            ByteValue rootValue = objectHn.getData();
            this.paymentSession.prepare();
            this.paymentSession.receipt.attach(rootValue);
            return Optional.of(paymentSession.createResult(errCode));
        }
        return Optional.empty();
    }

    /**
     * Returns the Optional itself, not its content.
     */
    @Override
    public final Object performAssessment() {
        return this.assessCardData();
    }
}
