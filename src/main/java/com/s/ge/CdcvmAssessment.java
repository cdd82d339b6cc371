package com.s.ge;

import com.s.assessment.Assessment;
import com.zalratec.bytes.ByteUtils;
import com.zalratec.bytes.ByteValue;
import com.zalratec.data.ApplicationProfile;
import com.zalratec.data.CvmResults;
import com.gardatia.kernel.Ticker;
import com.zalratec.kernel.Kernel;
import com.zalratec.logging.ComponentLogger;
import com.zalratec.outcome.CvmOutcome;
import com.zalratec.session.PaymentSession;
import com.zalratec.session.TagStore;
import com.zalratec.session.TransactionContext;

/**
 * Implementation of CDCVM (Consumer Device CVM) assessment.
 */
public final class CdcvmAssessment implements Assessment {
    private ComponentLogger sdkTag = ComponentLogger.create(
            "ContactlessReaderSdk::core", "As", "3.0.6");
    private PaymentSession paymentSession;
    private TagStore sdkConnection;
    private TagStore cardStore;
    private TagStore sessionStore;

    public CdcvmAssessment(Kernel terminal) {
        TransactionContext dash = (TransactionContext) terminal.getContext();
        this.paymentSession = dash.billing;
        this.sdkConnection = dash.getSdkConnection();
        this.cardStore = dash.getCardStore();
        this.sessionStore = dash.getSessionStore();
    }

    /**
     * Returns true without touching the CVM results when CDCVM is not possible; otherwise it
     * records an outcome and returns false.
     */
    private Boolean performCdcvm() {
        CvmResults reader = (CvmResults) this.sessionStore.lookup(40756);
        boolean cdcvmPossible = this.isCdcvmPossible();
        if (!cdcvmPossible) {
            return true;
        }
        // A match reports the confirmation code as verified and CDCVM as successful. No match
        // falls back to a successful no-CVM outcome, so this path never records a failure.
        if (this.cardDataMatches()) {
            paymentSession.deviceSink.invokeDeviceSink(CvmOutcome.CONFIRMATION_CODE_VERIFIED);
            reader.setOutcome(CvmResults.Method.CDCVM, CvmResults.Status.SUCCESSFUL);
        } else {
            paymentSession.deviceSink.invokeDeviceSink(CvmOutcome.NO_CVM);
            reader.setOutcome(CvmResults.Method.NO_CVM_REQUIRED, CvmResults.Status.SUCCESSFUL);
        }
        return false;
    }

    private boolean cardDataMatches() {
        byte[] cardObject = this.cardStore.lookup(40706).getData().getValue();
        byte[] contactlessObject = this.cardStore.lookup(14647590)
                .getData().getValue();
        ByteValue.wrap(cardObject).normalize();
        ByteValue.wrap(contactlessObject).normalize();
        int result = ByteUtils.compareBytes(cardObject, 0, contactlessObject, 0, cardObject.length);
        return result == 1;
    }

    /**
     * CDCVM needs both the card-side support flag and the acceptance flag from the profile at 130;
     * either one being false rules it out.
     */
    private boolean isCdcvmPossible() {
        Ticker ctlrBca = (Ticker) this.cardStore.lookup(14647579);
        ApplicationProfile ctlrCfg = (ApplicationProfile) this.sdkConnection.lookup(130);
        ctlrBca.getData().normalize();
        ctlrCfg.getData().normalize();
        return ctlrBca.isCdcvmSupported() && ctlrCfg.isAccepted();
    }

    @Override
    public final Object performAssessment() {
        return this.performCdcvm();
    }
}
