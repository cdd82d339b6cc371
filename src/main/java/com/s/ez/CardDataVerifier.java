/*
 * Verifies the card's signed data and reports a CAM failure when verification cannot succeed.
 * process runs the certificate chain through the CertificateProcessor in order: it finds the CA
 * public key, recovers the issuer certificate, checks it for revocation and recovers the ICC key.
 * It then calls checkCards to recover card tag 40779 with that key and run the checks on the
 * result. The chain fills caPublicKey, issuerCertificate, online and iccKey on the shared
 * TransactionData. A missing value, a revocation or an exception sends the step to finish. A
 * passing check hands control to VerifiedOutcomeHandler instead.
 */
package com.s.ez;

import be.zallelin.kiosk.data.CommonUtils;

import com.s.assess.CryptogramDataCheck;
import com.s.terminal.assess.MacVerifier;
import com.s.terminal.assess.ValueEqualityCheck;
import com.s.assessment.CompositeAssessment;
import com.s.auth.CertificateProcessor;
import com.s.oda.ReaderRecords;
import com.s.builders.BuilderRegistry;
import com.s.bytes.ByteValue;
import com.s.callback.StepCallback;
import com.s.content.CryptogramContent;
import com.s.crypto.CryptoProvider;
import com.s.crypto.DigestProvider;
import com.s.database.KernelDatabase;
import com.s.database.OutcomeBuilder;
import com.s.database.TagStore;
import com.gardatia.kernel.CryptogramTypeCheck;
import com.gardatia.kernel.DataElementFlags;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.PinSettings;
import com.s.keys.CaPublicKey;
import com.s.log.Logger;
import com.s.message.OutgoingMessage;
import com.s.outcome.OutcomeMessageFactory;
import com.s.recovery.BasicRecoveredData;
import com.s.recovery.FullRecoveredData;
import com.s.recovery.RecoveredData;
import com.s.runtime.KernelSession;
import com.s.runtime.StepData;
import com.s.status.OutcomeStatus;
import com.s.steps.ProcessingStep;
import com.s.token.SessionToken;
import com.s.transaction.TransactionData;

/**
 * Recovers and checks the card's authentication data.
 */
public final class CardDataVerifier implements ProcessingStep {
    /**
     * Logger.
     */
    private Logger timer = Logger.create(
        "ContactlessReaderSdk::core", "Billing", "3.0.6");
    /** The kernel session. */
    private KernelSession terminal;

    /** The terminal data store. */
    private TagStore terminalStore;

    /** The card data store. */
    private TagStore cardStore;

    /** The configuration data store. */
    private TagStore keyStore;

    /** The outcome builder. */
    private OutcomeBuilder responseHandler;

    /** Handler for verified card data. */
    private VerifiedOutcomeHandler connectHandler;

    /** The crypto provider. */
    private CryptoProvider cacheBuilder;

    /** The certificate processor. */
    private CertificateProcessor sessionHandler;

    /** The records used by the data checks. */
    private ReaderRecords readerRecords;

    /** Finish the processing. */
    private void finish(TransactionData data, StepCallback callback) {
        ((PinSettings) terminalStore.get(149)).markCamFailed();
        // The outcome's details carry the value of config tag 14647597, the same details
        // CardTransactionHandler attaches to its own failure outcomes.
        ByteValue fci = keyStore.get(14647597).value();
        OutcomeBuilder rh = this.responseHandler;
        rh.reset();
        rh.details.setData(fci);
        DeviceMap result = rh.createResult(OutcomeStatus.CAM_FAILED);

        // The outcome factory is picked by the application's outcome key in the shared registry. A
        // missing factory throws SecurityException before the callback runs or any key data is
        // cleared.
        SessionToken app = data.application.outcomeFactoryKey();
        if (BuilderRegistry.BUILDERS.containsKey(app)) {
            OutcomeMessageFactory autoSwitch = (OutcomeMessageFactory) BuilderRegistry.BUILDERS.get(app);
            OutgoingMessage nextMessage = autoSwitch.createWithCallback(data.application.sessionToken(), result, false);
            terminal.send(nextMessage);
        } else {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
        // The callback is told the step finished before the key fields are reset, so anything it
        // reads at once would still see the recovered keys.
        callback.onFinished();
        // Clear the recovered key data.
        data.caPublicKey = null;
        // Resetting online keeps a revocation result from this run out of a later one. records is
        // cleared in place, so the list CardTransactionHandler stored is emptied too.
        data.iccKey = null;
        data.issuerCertificate = null;
        data.online = false;
        data.records.clear();
    }

    /**
     * Check cards.
     *
     * @param pinSettings the terminal flags
     * @param str        the encoded tag data
     * @param input        the data
     * @return boolean - whether all checks passed
     */
    private boolean checkCards(PinSettings pinSettings, byte[] str, TransactionData input) {
        // Tag 40743 is read from the reader records' card store and compared with the recovered
        // content.
        Integer cidTag = 40743;
        DeviceState pdolTag = cardStore.get(40779);

        // Without signed data in tag 40779 there is nothing to recover, so the check fails.
        if (pdolTag == null) {
            return false;
        } else if (pdolTag.value().length() != input.iccKey.modulus().length) {
            int length = input.iccKey.modulus().length;
            pdolTag.value().length();
            return false;
        }

        try {
            // Recovers the plain data with the ICC key's modulus and exponent. From here on, any
            // exception, including a failed cast below, makes the method return false.
            byte[] calculated = cacheBuilder.recover(
                pdolTag.value().bytes(), input.iccKey.modulus(), input.iccKey.exponent());

            pinSettings.isDeclined();
            // The declined flag in the terminal settings chooses the recovery. Full recovery adds
            // the cryptogram data check; basic recovery keeps two checks.
            boolean isDeclined = pinSettings.isDeclined();
            if (isDeclined) {
                ReaderRecords records = this.readerRecords;
                DigestProvider digest = records.terminal;
                RecoveredData session = new FullRecoveredData(calculated, str, digest);
                // The recovered data is stored in the records before the checks run, so it stays
                // there even when they fail.
                records.setResponse(session);
                CompositeAssessment composite = new CompositeAssessment();
                composite.add(new ValueEqualityCheck((CryptogramTypeCheck) records.cardStore.lookup(cidTag), session.content()));
                composite.add(new CryptogramDataCheck(records.context, records.cardStore, (CryptogramContent) session.content()));
                // The last check compares the records' signed data with the recovered dynamic
                // data, using the records' digest provider.
                composite.add(new MacVerifier(records.signedData(), session.content().dynamicData(), records.terminal));
                return composite.passes();
            } else {
                ReaderRecords records = this.readerRecords;
                DigestProvider digest = records.terminal;
                // Basic recovery keeps only the type comparison and the MAC check over the signed
                // data.
                RecoveredData session = new BasicRecoveredData(calculated, str, digest);
                records.setResponse(session);
                CompositeAssessment composite = new CompositeAssessment();
                composite.add(new ValueEqualityCheck((CryptogramTypeCheck) records.cardStore.lookup(cidTag), session.content()));
                composite.add(new MacVerifier(records.signedData(), session.content().dynamicData(), records.terminal));
                return composite.passes();
            }
        } catch (Exception ignored) {
            // Failures become a plain false, so process sends them to finish like any check that
            // did not pass.
            return false;
        }
    }

    /**
     * Creates the verifier.
     */
    public CardDataVerifier(KernelSession db, TransactionData data, CryptoProvider dc, DigestProvider df,
            VerifiedOutcomeHandler ph) {
        // All stores and the outcome builder come from the session context, which must be a
        // KernelDatabase or these casts throw.
        this.terminal = db;
        this.terminalStore = ((KernelDatabase) db.context()).terminalStore();
        this.cardStore = ((KernelDatabase) db.context()).cardStore();
        this.keyStore = ((KernelDatabase) db.context()).configStore();
        this.responseHandler = ((KernelDatabase) db.context()).outcomeBuilder;
        this.connectHandler = ph;
        this.cacheBuilder = dc;
        // The certificate processor and the reader records both keep the TransactionData given
        // here. process reads the key fields from its own data argument, so both must be the same
        // object.
        this.sessionHandler = new CertificateProcessor(data, this.terminal, df, dc);
        this.readerRecords = new ReaderRecords(data, this.terminal, df);
    }

    /**
     * {@inheritDoc}.
     * @param timerInfo the outgoing message
     */
    @Override
    public final void process(OutgoingMessage timerInfo, StepData data, StepCallback callback) {
        TransactionData input = (TransactionData) data;
        PinSettings pinSettings = (PinSettings) terminalStore.get(149);
        DataElementFlags transactionData = (DataElementFlags) cardStore.get(40797);
        // str is the encoding built from terminal tag 40759. It becomes input to the
        // recovered-data objects in checkCards.
        byte[] str = CommonUtils.buildStripeMessage(40759, terminalStore);
        ByteValue.of(str).toHex();

        try {
            CertificateProcessor sh = this.sessionHandler;
            Logger timer = sh.logger;

            // The CA key is looked up only when the card store holds tag 143. Otherwise
            // caPublicKey keeps its current value, which finish resets to null.
            if (sh.cardStore.get(143) != null) {
                byte[] codeOfTicker = sh.readTag(132);
                byte[] verificationInfo = sh.readTag(143);
                // The lookup uses the values of tags 132 and 143 as read by the certificate
                // processor.
                CaPublicKey caPublicKey =
                           sh.cryptoProvider.findCaPublicKey(codeOfTicker, verificationInfo);
                sh.dataSession.caPublicKey = caPublicKey;
            }

            // Without a CA key nothing further can be recovered, so the step ends as CAM failed.
            if (input.caPublicKey == null) {
                this.finish(input, callback);
                return;
            }

            // Fills issuerCertificate on success; a null afterwards ends the step.
            this.sessionHandler.recoverIssuerKey();

            if (input.issuerCertificate == null) {
                this.finish(input, callback);
                return;
            }

            // Revocation check of the issuer certificate.
            sh = this.sessionHandler;
            timer = sh.logger;

            byte[] codeOfTicker = sh.readTag(132);
            byte[] verificationInfo = sh.readTag(143);
            TransactionData session = sh.dataSession;
            // Revocation uses the same two tag values plus the issuer certificate's serial number.
            // A true result is stored in online and ends the step.
            session.online = sh.cryptoProvider.isRevoked(codeOfTicker, verificationInfo,
                                                     session.issuerCertificate.serialNumber());
            if (input.online) {
                this.finish(input, callback);
                return;
            }

            // Recovers the ICC key into iccKey, which checkCards needs for its modulus and
            // exponent.
            this.sessionHandler.runPhaseOne();

            if (input.iccKey == null) {
                this.finish(input, callback);
                return;
            }
        } catch (Exception ignored) {
            // Any exception in the chain leads to finish, the same as a missing value.
            this.finish(input, callback);
            return;
        }

        // checkCards runs outside the try because it catches its own exceptions. Only a passing
        // result skips finish and passes the message, data and callback on to the verified-outcome
        // handler.
        if (checkCards(pinSettings, str, input)) {
            connectHandler.handleTransaction(
                timerInfo, input, callback);
            return;
        }

        this.finish(input, callback);
    }
}
