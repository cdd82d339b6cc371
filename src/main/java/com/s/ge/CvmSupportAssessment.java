/*
 * Checks whether the application profile from the device map reports ready. If it does not, the
 * check reports no CVM to the device sink, records NO_CVM_REQUIRED with UNKNOWN status and returns
 * false; otherwise it returns true with no side effects. A static helper also hands out a cached
 * uptime value kept in two static fields shared by every caller.
 */
package com.s.ge;

import android.os.SystemClock;

import com.s.assessment.Assessment;
import com.zalratec.data.ApplicationProfile;
import com.zalratec.data.CvmResults;
import com.s.terminal.Terminal;
import com.s.logging.Logger;
import com.s.status.CvmOutcome;
import com.s.context.OutcomeFactory;
import com.s.store.TagStore;
import com.s.context.TransactionContext;
import com.gardatia.kernel.DeviceMap;

/**
 * Implementation of the check whether the card supports cardholder verification.
 */
public final class CvmSupportAssessment implements Assessment {
    private Logger sdkTag = Logger.create(
            "ContactlessReaderSdk::core", "Build", "3.0.6");
    private final OutcomeFactory paymentSession;
    private DeviceMap sdkConnection;

    /**
     * Static state that lives for the whole process, shared by all instances and calls to
     * nextUniqueId.
     */
    public static int callCounter = 0;
    public static int lastTimestamp = 0;

    private TagStore sessionStore;

    public CvmSupportAssessment(Terminal terminal) {
        TransactionContext dash = (TransactionContext) terminal.getContext();
        this.paymentSession = dash.billing;
        this.sdkConnection = dash.getSdkConnection();
        this.sessionStore = dash.getCardStripe();
    }

    /**
     * Returns the cached uptime timestamp, refreshing it once every 6531088 calls.
     * @return Cached uptime in milliseconds, truncated to int
     */
    public static int nextUniqueId() {
        // The remainder is taken before the increment, so the first call (counter 0) refreshes, as
        // do the calls at 6531088, 13062176 and so on. Every other call returns the cached value,
        // and the int cast keeps only the low 32 bits of the uptime.
        int shouldUpdateOnStart = callCounter % 6531088;
        ++ callCounter;
        if(shouldUpdateOnStart == 0) {
            lastTimestamp = (int) SystemClock.uptimeMillis();
        }
        return lastTimestamp;
    }

    private Boolean checkReady() {
        CvmResults reader = (CvmResults) this.sessionStore.get(40756);
        ApplicationProfile ctlrCfg = (ApplicationProfile) this.sdkConnection.get(130);
        ctlrCfg.getValue().toHex();
        // The profile entry under 130 must exist, or the call below throws.
        boolean contactlessProcessingAfterRecovery = !ctlrCfg.isReady();
        if(contactlessProcessingAfterRecovery) {
            paymentSession.parameters.invokeDeviceSink(CvmOutcome.NO_CVM);
            reader.setOutcome(CvmResults.Method.NO_CVM_REQUIRED, CvmResults.Status.UNKNOWN);
            return false;
        }
        return true;
    }

    @Override
    public final Object performAssessment() {
        return this.checkReady();
    }
}
