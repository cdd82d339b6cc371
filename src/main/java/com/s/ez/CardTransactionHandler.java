/*
 * Handles the card-reading phase and decides where the transaction goes next. processCards stores
 * the records and ends with CARD_DATA_MISSING when tag 40743 or 40758 is absent. It ends with
 * CARD_DATA_ERROR when the cryptogram is not accepted for the terminal mode. Otherwise it sends a
 * card-read UI message, then calls CardDataVerifier if tag 40779 is present or
 * DirectOutcomeHandler if not. The parsing and status-byte callbacks complete with outcomes whose
 * details are config tag 14647597. Both UI and outcome messages come from factories in
 * BuilderRegistry, keyed by the application.
 */
package com.s.ez;

import com.s.base.BaseTransactionData;
import com.s.builders.BuilderRegistry;
import com.s.bytes.ByteValue;
import com.s.database.KernelDatabase;
import com.s.database.TagStore;
import com.s.reader.ReaderBase;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.CryptogramTypeCheck;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.ModeRegister;
import com.s.kernel.TransactionCounter;
import com.gardatia.kernel.UserInterfaceRequest;
import com.s.message.OutgoingMessage;
import com.s.outcome.OutcomeMessageFactory;
import com.s.processing.MessageFactory;
import com.s.contactless.response.ApplicationCryptogramParser;
import com.s.runtime.KernelSession;
import com.s.status.ErrorIndication;
import com.s.status.OutcomeStatus;
import com.s.status.UiMessage;
import com.s.status.UiStatus;
import com.s.token.SessionToken;
import com.s.transaction.TransactionData;

import java.util.List;

/**
 * Handles card reading phase for a transaction.
 */
public final class CardTransactionHandler extends ReaderBase {
    /**
     * Used when the card returned no tag 40779 to verify.
     */
    private final DirectOutcomeHandler responseBuilder;
    private final CardDataVerifier verifier;

    /**
     * Creates a handler.
     *
     * @param db       the kernel session
     * @param verifier the card data verifier
     * @param rb       the handler used when no signed data is present
     */
    public CardTransactionHandler(KernelSession db, CardDataVerifier verifier, DirectOutcomeHandler rb) {
        // The base reader is given an ApplicationCryptogramParser for the card's responses.
        super(db, new ApplicationCryptogramParser());
        this.responseBuilder = rb;
        this.verifier = verifier;
    }

    /**
     * This method will be called when there has been an error while processing cards.
     *
     * @param entity  The error indication
     */
    @Override
    public final void onError(ErrorIndication entity) {
        // Unlike the other failure paths, this one neither resets the builder nor sets the tag
        // 14647597 details first.
        complete(outcomeBuilder.createErrorResult(entity), false);
    }

    /**
     * Processes the records read from the card.
     *
     * @param cards the records
     */
    @Override
    public final void processCards(List<DeviceState> cards) {
        // The records go into the card store and also become the transaction's records list, which
        // CardDataVerifier.finish later clears in place.
        cardStore.putAll(cards);
        ((TransactionData) response).records = cards;

        CryptogramTypeCheck cryptogramFormat =
                       (CryptogramTypeCheck) cardStore.get(40743);
        TransactionCounter selectedApplication =
                       (TransactionCounter) cardStore.get(40758);
        // This is the mode register that GenerateAcStep writes into the terminal store under tag
        // 14647572. Its mode decides which cryptograms are accepted.
        ModeRegister aid = (ModeRegister) terminalStore.get(14647572);
        ByteValue fci = configStore.get(14647597).value();

        // Missing either tag ends the transaction before any UI message is sent.
        if (cryptogramFormat == null || selectedApplication == null) {
            outcomeBuilder.reset();
            outcomeBuilder.details.setData(fci);
            complete(outcomeBuilder.createResult(OutcomeStatus.CARD_DATA_MISSING), false);
            return;
        }

        if (!cryptogramFormat.isAcceptedCryptogram(aid.getMode())) {
            outcomeBuilder.reset();
            outcomeBuilder.details.setData(fci);
            complete(outcomeBuilder.createResult(OutcomeStatus.CARD_DATA_ERROR), false);
            return;
        }

        // The UI message factory is found by messageFactoryKey, which is a different key from the
        // outcomeFactoryKey that requestOutcome uses.
        SessionToken app = ((TransactionData) response).application.messageFactoryKey();
        if (BuilderRegistry.BUILDERS.containsKey(app)) {
            MessageFactory factory = (MessageFactory) BuilderRegistry.BUILDERS.get(app);
            // The request clears the display, shows the card-read-successfully message with value
            // 000000, and carries the current outcome details.
            UserInterfaceRequest request = (UserInterfaceRequest) ChannelFactory.create(14647574);
            request.setStatus(UiStatus.CLEAR_DISPLAY);
            request.setMessage(UiMessage.CARD_READ_SUCCESSFULLY);
            request.setValue(ByteValue.fromHex("000000"));
            request.setDetails(outcomeBuilder.details.data());
            OutgoingMessage nextMessage = factory.create(
                ((TransactionData) response).application.sessionToken(),
                ((TransactionData) response).transaction.token(), request);
            kernelSession.send(nextMessage);
        } else {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }

        // Tag 40779 holds the signed data that CardDataVerifier recovers. Without it, verification
        // is skipped.
        if (cardStore.get(40779) != null) {
            verifier.process(message, response, callback);
        } else {
            responseBuilder.handleTransaction(message, response, callback);
        }

    }

    @Override
    public final OutgoingMessage requestOutcome(DeviceMap result, boolean noMoreOfIt) {
        // noMoreOfIt goes straight to the factory. A missing factory throws SecurityException
        // rather than returning null.
        BaseTransactionData data = (TransactionData) this.response;

        SessionToken app = data.application.outcomeFactoryKey();
        if (BuilderRegistry.BUILDERS.containsKey(app)) {
            OutcomeMessageFactory autoSwitch = (OutcomeMessageFactory) BuilderRegistry.BUILDERS.get(app);
            return autoSwitch.createWithCallback(data.application.sessionToken(), result, noMoreOfIt);
        } else {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
    }

    @Override
    public final void onParsingError() {
        // Parsing failures complete with PARSING_ERROR after the same reset and details steps as
        // the card-data checks.
        ByteValue fci = configStore.get(14647597).value();
        outcomeBuilder.reset();
        outcomeBuilder.details.setData(fci);
        complete(outcomeBuilder.createResult(OutcomeStatus.PARSING_ERROR), false);
    }

    /**
     * Handles the status bytes SW1 and SW2 returned by the card.
     *
     * @param statusBytes the status bytes
     */
    @Override
    public final void onStatusBytes(short statusBytes) {
        // The builder is not reset here, unlike in onParsingError, so only the details are
        // replaced before the status-bytes result is built.
        TagStore store = ((KernelDatabase) kernelSession.context()).configStore();
        DeviceState fciTagData = store.get(14647597);
        ByteValue fci = fciTagData.value();
        outcomeBuilder.details.setData(fci);
        complete(outcomeBuilder.createStatusBytesResult(OutcomeStatus.STATUS_BYTES, statusBytes), false);
    }

}
