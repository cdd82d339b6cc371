/*
 * Checks only that the device map holds an entry under 142. If it is absent, the check reports no
 * CVM to the device sink, records NO_CVM_REQUIRED with UNKNOWN status, sets the sixth PIN flag and
 * returns false. If it is present, nothing is changed and it returns true.
 */
package com.s.ge;

import com.s.assessment.Assessment;
import com.zalratec.data.CvmResults;
import com.gardatia.kernel.PinSettings;
import com.s.terminal.Terminal;
import com.s.logging.Logger;
import com.s.status.CvmOutcome;
import com.s.context.OutcomeFactory;
import com.s.store.TagStore;
import com.s.context.TransactionContext;
import com.gardatia.kernel.DeviceMap;

/**
 * Implementation of the check that a CVM list is present.
 */
public final class CvmListPresenceAssessment implements Assessment {
    private Logger sdkTag = Logger.create(
            "ContactlessReaderSdk::core", "Dashboard", "3.0.6");
    private OutcomeFactory paymentSession;
    private DeviceMap sdkConnection;
    private TagStore sessionStore;

    public CvmListPresenceAssessment(Terminal terminal) {
        TransactionContext dash = (TransactionContext) terminal.getContext();
        this.paymentSession = dash.billing;
        this.sdkConnection = dash.getSdkConnection();
        this.sessionStore = dash.getCardStripe();
    }

    private Boolean assessPin() {
        CvmResults reader = (CvmResults) this.sessionStore.get(40756);
        PinSettings pinSettings = (PinSettings) this.sessionStore.get(149);
        // Only presence is tested here; the entry's content is not examined, so an invalid list
        // still passes.
        boolean requiresPin = this.sdkConnection.get(Integer.valueOf(142)) != null;
        if(!requiresPin) {
            paymentSession.parameters.invokeDeviceSink(CvmOutcome.NO_CVM);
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
