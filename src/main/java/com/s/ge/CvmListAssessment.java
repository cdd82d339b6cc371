/*
 * Walks the CVM list from the device map, turning each record into a CvmRule and stopping at the
 * first rule whose condition holds and whose method is supported. It also stops when a failing
 * rule does not allow fall-through, or when a skipped rule leaves the list no longer enabled. Each
 * exit reports an outcome to the device sink and sets a status in the CVM results, and the failure
 * exits also raise flags in the PIN settings. The method always returns true, so callers read the
 * outcome from the stored CVM results.
 */
package com.s.ge;

import com.s.assessment.Assessment;
import com.zalratec.data.CvmList;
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
 * Walks the CVM list and applies the first rule whose condition is met.
 */
public final class CvmListAssessment implements Assessment {
    private Logger sdkTag = Logger.create(
            "ContactlessReaderSdk::core", "Terminal", "3.0.6");
    /**
     * Passed to every CvmRule so the rules read the same stores as this assessment.
     */
    private TransactionContext context;
    private final OutcomeFactory paymentSession;
    private DeviceMap sdkConnection;
    private TagStore sessionStore;

    public CvmListAssessment(Terminal terminal) {
        this.context = (TransactionContext) terminal.getContext();
        this.paymentSession = ((TransactionContext) terminal.getContext()).billing;
        this.sdkConnection = ((TransactionContext)terminal.getContext()).getSdkConnection();
        this.sessionStore = ((TransactionContext)terminal.getContext()).getCardStripe();
    }

    private Boolean runTerminal() {
        CvmResults reader = (CvmResults) this.sessionStore.get(40756);
        PinSettings pinSettings = (PinSettings) this.sessionStore.get(149);
        CvmList obj = (CvmList) this.sdkConnection.get(142);
        obj.getValue().toHex();
        CvmResults.Status status = null;
        // Each pass takes the next record from the list; status stays null until an exit branch
        // assigns it.
        while(obj.isEnabled()) {
            CvmRule obj1 = new CvmRule(obj.getRecord(), this.context);
            boolean conditionMet = obj1.isConditionMet();
            boolean amountBiometricsEnabled;
            // A rule whose condition fails is skipped. If the list is no longer enabled after it,
            // the whole walk fails with NO_CVM_REQUIRED, FAILED status and the 8B PIN flag set.
            if(!conditionMet) {
                amountBiometricsEnabled = !obj.isEnabled();
                if(amountBiometricsEnabled) {
                    paymentSession.parameters.invokeDeviceSink(CvmOutcome.NO_CVM);
                    status = CvmResults.Status.FAILED;
                    reader.setOutcome(CvmResults.Method.NO_CVM_REQUIRED, status);
                    pinSettings.setFlagEightB();
                    status.toString();
                    reader.getValue().toString();
                }
                continue;
            }
            else {
                // Codes whose low six bits are 0 to 5, 30 or 31 go on; any other code sets the
                // unrecognised-CVM flag and falls through to the stop check.
                boolean amountBiometricsBypassed = obj1.isAllowedCode();
                if(amountBiometricsBypassed) {
                    boolean amountPasscodeBiometricsEnabled = obj1.isCvmRequired();
                    // Only a supported, non-zero code selects a method here; an unsupported one
                    // falls through to shouldStop.
                    if(amountPasscodeBiometricsEnabled) {
                        if(obj1.isOnlinePin()) {
                            paymentSession.parameters.invokeDeviceSink(CvmOutcome.ONLINE_PIN);
                            // Online PIN and signature record UNKNOWN status, code 31 records
                            // SUCCESSFUL, and any other supported code records UNKNOWN with a
                            // NO_CVM outcome.
                            status = CvmResults.Status.UNKNOWN;
                            pinSettings.setFlagFive();
                        }
                        else if(obj1.isCode30()) {
                            paymentSession.parameters.invokeDeviceSink(CvmOutcome.OBTAIN_SIGNATURE);
                            status = CvmResults.Status.UNKNOWN;
                            paymentSession.parameters.setSignatureRequired(true);
                        }
                        else if(obj1.isCode31()) {
                            paymentSession.parameters.invokeDeviceSink(CvmOutcome.NO_CVM);
                            status = CvmResults.Status.SUCCESSFUL;
                        }
                        else {
                            paymentSession.parameters.invokeDeviceSink(CvmOutcome.NO_CVM);
                            status = CvmResults.Status.UNKNOWN;
                        }
                        // Stores the rule's raw code and condition bytes, so the 0x40 bit is kept
                        // as read, together with the status code.
                        reader.setOutcomeWithFlags(obj1.code, obj1.checkType, status.getCode());
                        status.toString();
                        reader.getValue().toString();
                        break;
                    }
                }
                else {
                    pinSettings.setFlagUnrecognisedCvm();
                }
            }
            // Reached after an unrecognised or unsupported rule; the walk ends here unless the
            // rule allows fall-through and more rules remain.
            boolean gotAmountBiometrics = this.shouldStop(obj1, obj);
            if(gotAmountBiometrics) {
                paymentSession.parameters.invokeDeviceSink(CvmOutcome.NO_CVM);
                pinSettings.setFlagEightB();
                status = CvmResults.Status.FAILED;
                // A failed code-0 rule is recorded with its own bytes; any other failed rule is
                // recorded as NO_CVM_REQUIRED. Both use FAILED status.
                if(obj1.isCode0()) {
                    reader.setOutcomeWithFlags(obj1.code, obj1.checkType, status.getCode());
                }
                else {
                    reader.setOutcome(CvmResults.Method.NO_CVM_REQUIRED, status);
                }
                status.toString();
                reader.getValue().toString();
                break;
            }
        }
        return true;
    }

    /**
     * Returns true when bit 0x40 of the code is clear, or when the list is no longer enabled. For
     * example, code 0x02 stops at once, while 0x42 continues if more records are left.
     */
    private boolean shouldStop(CvmRule obj, CvmList amountBiometricsInvoked) {
        boolean check1 = !obj.hasLowBits();
        if(check1) {
            return true;
        }
        boolean check2 = !amountBiometricsInvoked.isEnabled();
        return check2;
    }

    @Override
    public final Object performAssessment() {
        return runTerminal();
    }
}
