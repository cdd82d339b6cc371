/*
 * Decides whether consumer-device verification applies and records its outcome. performCdcvm first
 * calls isCdcvmPossible, which needs both a card-side support flag and an accepted application
 * profile. If either is missing it returns true and leaves the CVM results untouched. Otherwise it
 * compares two card values, reports either a verified confirmation code or no CVM to the device
 * sink, writes the matching method with SUCCESSFUL status into the CVM results, and returns false.
 */
package com.s.ge;

import com.s.assessment.Assessment;
import com.zalratec.bytes.ByteUtils;
import com.s.bytes.Bytes;
import com.zalratec.data.ApplicationProfile;
import com.zalratec.data.CvmResults;
import com.gardatia.kernel.Ticker;
import com.s.terminal.Terminal;
import com.s.logging.Logger;
import com.s.status.CvmOutcome;
import com.s.context.OutcomeFactory;
import com.s.store.TagStore;
import com.s.context.TransactionContext;
import com.gardatia.kernel.DeviceMap;

/**
 * Implementation of CDCVM (Consumer Device CVM) assessment.
 */
public final class CdcvmAssessment implements Assessment {
    private Logger sdkTag = Logger.create(
            "ContactlessReaderSdk::core", "As", "3.0.6");
    private OutcomeFactory paymentSession;
    private DeviceMap sdkConnection;
    private TagStore cardStore;
    private TagStore sessionStore;

    public CdcvmAssessment(Terminal terminal) {
        TransactionContext dash = (TransactionContext) terminal.getContext();
        this.paymentSession = dash.billing;
        this.sdkConnection = dash.getSdkConnection();
        this.cardStore = dash.getCardStripe();
        this.sessionStore = dash.getCardStripe();
    }

    /**
     * Returns true when nothing was recorded here and false once an outcome has been written,
     * whichever branch was taken.
     */
    private Boolean performCdcvm() {
        // Fetched and cast before the support check, so the cast is made even on the early-return
        // path.
        CvmResults reader = (CvmResults) this.sessionStore.get(40756);
        boolean cdcvmPossible = this.isCdcvmPossible();
        if (!cdcvmPossible) {
            return true;
        }
        // A match records CDCVM as the method; a mismatch still records success, but under
        // NO_CVM_REQUIRED.
        if (this.cardDataMatches()) {
            paymentSession.parameters.invokeDeviceSink(CvmOutcome.CONFIRMATION_CODE_VERIFIED);
            reader.setOutcome(CvmResults.Method.CDCVM, CvmResults.Status.SUCCESSFUL);
        } else {
            paymentSession.parameters.invokeDeviceSink(CvmOutcome.NO_CVM);
            reader.setOutcome(CvmResults.Method.NO_CVM_REQUIRED, CvmResults.Status.SUCCESSFUL);
        }
        return false;
    }

    /**
     * Compares the first cardObject.length bytes of both tag values from offset 0, and only a
     * compareBytes result of exactly 1 counts as a match.
     */
    private boolean cardDataMatches() {
        byte[] cardObject = this.cardStore.get(40706).getValue().toByteArray();
        byte[] contactlessObject = this.cardStore.get(14647590)
                .getValue().toByteArray();
        // The strings built here are discarded and do not affect the comparison.
        Bytes.of(cardObject).toString();
        Bytes.of(contactlessObject).toString();
        int result = ByteUtils.compareBytes(cardObject, 0, contactlessObject, 0, cardObject.length);
        return result == 1;
    }

    /**
     * Both conditions must hold: a card that supports CDCVM paired with a profile that is not
     * accepted yields false. The two discarded conversions below have no effect on the result.
     */
    private boolean isCdcvmPossible() {
        Ticker ctlrBca = (Ticker) this.cardStore.get(14647579);
        ApplicationProfile ctlrCfg = (ApplicationProfile) this.sdkConnection.get(130);
        ctlrBca.getValue().toString();
        ctlrCfg.getValue().toHex();
        return ctlrBca.isCdcvmSupported() && ctlrCfg.isAccepted();
    }

    @Override
    public final Object performAssessment() {
        return this.performCdcvm();
    }
}
