/*
 * Prepares and sends the GENERATE AC command. process picks a pin-used flag, and may clear the
 * verification parameters, from the terminal toggle config, the verification flag, a bypass config
 * and the card's capabilities. prepare then writes a new mode register under tag 14647572 into the
 * terminal store. The request reads terminal tags 14647559 and 14647572, so prepare must run
 * before the request is built. After sending, the transaction's built result goes to the callback.
 */
package com.s.ez;

import com.s.callback.StepCallback;
import com.s.command.CommandType;
import com.s.database.KernelDatabase;
import com.s.database.TagStore;
import com.s.kernel.BypassConfig;
import com.s.kernel.CardCapabilities;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DataElementFlags;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.ModeRegister;
import com.gardatia.kernel.PinSettings;
import com.gardatia.kernel.ToggleConfig;
import com.s.kernel.VerificationParameters;
import com.s.message.OutgoingMessage;
import com.s.runtime.KernelSession;
import com.s.runtime.StepData;
import com.zalratec.messaging.AbstractMessageSender;
import com.s.transaction.TransactionData;

/**
 * Sends the GENERATE AC command.
 */
public final class GenerateAcStep extends AbstractMessageSender {

    /** Terminal data store. */
    private TagStore cardReaderHandle;

    /** Card data store. */
    private TagStore cardDataReader;

    /** Configuration data store. */
    private TagStore pinReader;

    /** Creates the step.
     * @param db the kernel session
     */
    public GenerateAcStep(KernelSession db) {
        // The three stores come from the session context that the base class holds, which must be
        // a KernelDatabase.
        super(db);
        this.cardReaderHandle = ((KernelDatabase) kernelSession.context()).terminalStore();
        this.cardDataReader = ((KernelDatabase) kernelSession.context()).cardStore();
        this.pinReader = ((KernelDatabase) kernelSession.context()).configStore();
    }

    /**
     * Prepare.
     * @param fci the verification parameters
     * @param usingPin the flag stored in the mode register
     */
    private void prepare(VerificationParameters fci, boolean usingPin) {
        // Each call creates a new register from the parameters' mode and stores it in the terminal
        // store, where the request built in process reads it back.
        ModeRegister aip = (ModeRegister) ChannelFactory.create(14647572);
        fci.value().toHex();
        aip.setMode(fci.modeValue());
        aip.setPinUsed(usingPin);
        this.cardReaderHandle.put(aip);
    }

    /**
     * {@inheritDoc}
     * @param timerInfo the outgoing message.
     * @param data the data.
     * @param callback the callback.
     */
    @Override
    public final void process(OutgoingMessage timerInfo, StepData data, StepCallback callback) {

        TransactionData input = (TransactionData) data;

        PinSettings pinSettings = (PinSettings) this.cardReaderHandle.get(149);
        VerificationParameters fci = (VerificationParameters) this.cardReaderHandle.get(-16777204);
        ToggleConfig forms = (ToggleConfig) this.cardReaderHandle.get(-16777197);
        DataElementFlags transactionData = (DataElementFlags) this.cardDataReader.get(40797);

        // The branches run in this order. Toggle off means pin not used. A set verification flag
        // means pin not used, with the parameters cleared if bypass applies. Active parameters use
        // the flag of tag 40797. Otherwise the pin is used.
        if (!forms.isEnabled()) {
                this.prepare(fci, false);
        } else if (pinSettings.isVerificationFlagSet()) {
            CardCapabilities cardChar = (CardCapabilities) this.cardDataReader.get(130);
            BypassConfig bpp = (BypassConfig) this.pinReader.lookup(Integer.valueOf(14647579));
            boolean extractedBypass = false;
            // Bypass needs both the configured bypass and the card's support. Either one alone
            // leaves the parameters intact.
            if (bpp.isEnabled()) {
                if (cardChar.isSupported()) {
                    extractedBypass = true;
                }
            }

            if (extractedBypass) {
                // Clearing happens before prepare, so the mode copied into the register comes from
                // the cleared parameters.
                fci.clear();
            }
            this.prepare(fci, false);
        } else if (fci.isActive()) {
            // A missing tag 40797 counts as not set, so the pin is then reported as not used.
            this.prepare(fci, transactionData == null ? false : transactionData.isSet());
        } else {
            this.prepare(fci, true);
        }

        // Data objects sent with the GENERATE AC request.
        DeviceMap request = new DeviceMap();
        // These lookups come after prepare, so the request carries the newly written mode
        // register.
        request.add(this.cardReaderHandle.lookup(Integer.valueOf(14647559)));
        request.add(this.cardReaderHandle.lookup(Integer.valueOf(14647572)));

        // The command takes its data and session token from the transaction. The callback gets the
        // result only after the send.
        this.sendCommand(
            CommandType.GENERATE_AC,
            input.transaction.commandData(), input, input.application.sessionToken(), request
        );

        // Hand the built result to the callback.
        callback.onResult(input.result.build());
    }
}
