/*
 * Checks whether the CVM list held in the device map is valid and, when it is not, builds a
 * card-data-error result through the payment session. The constructor takes the outcome factory,
 * the device map and the card tag store from the terminal's transaction context. performAssessment
 * delegates to the private check, which returns an empty Optional when the list passes.
 */
package com.s.ge;

import com.s.assessment.Assessment;
import com.s.bytes.Bytes;
import com.zalratec.data.CvmList;
import com.gardatia.kernel.DeviceMap;
import com.s.tlv.DataObject;
import com.s.terminal.Terminal;
import com.s.logging.Logger;
import com.s.status.ErrorCode;
import com.s.context.OutcomeFactory;
import com.s.store.TagStore;
import com.s.context.TransactionContext;

import java.util.Optional;

/**
 * Implementation of card data assessment: reports a card data error
 * when the CVM list is not valid.
 */
public final class CardDataAssessment implements Assessment {
    private Logger sdkTag = Logger.create(
            "ContactlessReaderSdk::core", "Billing", "3.0.6");
    private final OutcomeFactory paymentSession;
    private DeviceMap sdkConnection;
    private TagStore cardStore;

    public CardDataAssessment(Terminal terminal) {
        TransactionContext dash = (TransactionContext) terminal.getContext();
        this.paymentSession = dash.billing;
        this.sdkConnection = dash.getSdkConnection();
        this.cardStore = dash.getCardStripe();
    }

    /**
     * Expects the device map entry under 142 and card tag 14647597 to be non-null. On an invalid
     * list the session is prepared, the tag value is attached to the receipt, and only then is the
     * CARD_DATA_ERROR result created and wrapped.
     */
    private Optional<DeviceMap> assessCardData() {
        CvmList ctlrPmt = (CvmList) this.sdkConnection.get(142);
        if (!ctlrPmt.isValid()) {
            ErrorCode errCode = ErrorCode.CARD_DATA_ERROR;
            DataObject objectHn = this.cardStore.get(14647597);
            Bytes rootValue = objectHn.getValue();
            this.paymentSession.prepare();
            this.paymentSession.receipt.attach(rootValue);
            return Optional.of(paymentSession.createResult(errCode));
        }
        return Optional.empty();
    }

    /**
     * The Optional itself is returned as an Object, so a caller must cast it before reading any
     * error result.
     */
    @Override
    public final Object performAssessment() {
        return this.assessCardData();
    }
}
