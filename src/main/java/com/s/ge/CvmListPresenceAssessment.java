package com.s.ge;

import com.s.assessment.Assessment;
import com.zalratec.data.CvmResults;
import com.gardatia.kernel.PinSettings;
import com.zalratec.kernel.Kernel;
import com.zalratec.logging.ComponentLogger;
import com.zalratec.outcome.CvmOutcome;
import com.zalratec.session.PaymentSession;
import com.zalratec.session.TagStore;
import com.zalratec.session.TransactionContext;

/**
 * Implementation of the check that a CVM list is present.
 */
public final class CvmListPresenceAssessment implements Assessment {
    private ComponentLogger sdkTag = ComponentLogger.create(
            "ContactlessReaderSdk::core", "Dashboard", "3.0.6");
    private PaymentSession paymentSession;
    private TagStore sdkConnection;
    private TagStore sessionStore;

    public CvmListPresenceAssessment(Kernel terminal) {
        TransactionContext dash = (TransactionContext) terminal.getContext();
        this.paymentSession = dash.billing;
        this.sdkConnection = dash.getSdkConnection();
        this.sessionStore = dash.getSessionStore();
    }

    private Boolean assessPin() {
        CvmResults reader = (CvmResults) this.sessionStore.lookup(40756);
        PinSettings pinSettings = (PinSettings) this.sessionStore.lookup(149);
        boolean requiresPin = this.sdkConnection.lookup(Integer.valueOf(142)) != null;
        if(!requiresPin) {
            paymentSession.deviceSink.invokeDeviceSink(CvmOutcome.NO_CVM);
            reader.setOutcome(CvmResults.Method.NO_CVM_REQUIRED, CvmResults.Status.UNKNOWN);
            pinSettings.setFlagSixth();
            return false;
        }
        return true;
    }

    @Override
    public final Object performAssessment() {
        return assessPin();
    }
}
