/*
 * Turns the cryptogram and transaction state into a final outcome and sends it through the
 * channel's message builders. When the timer entry is absent or inactive, the status comes from
 * the cryptogram type (TC, then ARQC), then from the transaction type and isDeclined. It is paired
 * with a matching UI message and sent with completeTxn true. When the timer is active, it sends an
 * outcome message whose UI text comes from a registry lookup keyed by the timer value. It then
 * sends an END_APPLICATION process message with restart point B and completeTxn false. finish
 * sends, calls back, then resets the transaction's pending state.
 */
package com.s.states;

import com.s.callback.TransactionCallback;
import com.s.context.DataStore;
import com.s.context.KernelContext;
import com.s.context.OutcomeAssembler;
import com.s.context.OutcomeBuilder;
import com.s.device.KernelTransaction;
import com.s.handlers.TransactionHandler;
import com.gardatia.kernel.CryptogramTypeCheck;
import com.s.kernel.DataObjects;
import com.gardatia.kernel.DeviceSettings;
import com.gardatia.kernel.ElapsedTimer;
import com.s.kernel.ProcessMessage;
import com.gardatia.kernel.ProtocolSettings;
import com.gardatia.kernel.SdkRegistry;
import com.gardatia.kernel.TransactionTypeChecks;
import com.s.kernel.UiRequestData;
import com.s.messages.MessageBuilders;
import com.s.outcome.OutcomeMessageBuilder;
import com.s.process.ProcessMessageBuilder;
import com.s.protocol.Callback;
import com.s.sdk.SdkMessage;
import com.s.status.CvmOutcome;
import com.s.status.OutcomeStatus;
import com.s.status.StartPoint;
import com.s.status.UiMessage;
import com.s.status.UiStatus;
import com.s.terminal.KernelSession;
import com.s.terminal.TransactionData;
import com.s.threads.SessionInfo;
import com.s.util.ByteValue;

public final class OutcomeHandler implements TransactionHandler {
    
    private final SessionInfo sessionInfo =
        SessionInfo.create("ContactlessReaderSdk::core", "Connect", "3.0.6");
    
    
  private final KernelSession terminal;

  /**
   * Holds the context's terminal data, the store CardDataCheckHandler calls deviceState; here
   * deviceState is the SDK-connection store instead.
   */
  private final DataStore cardDataReader;

  private final DataStore deviceState;
  private final DataStore settings;

  private final OutcomeBuilder messageBuilder;

  public OutcomeHandler(KernelSession terminal) {
    this.terminal = terminal;
    this.cardDataReader = ((KernelContext) terminal.getContext()).getTerminalData();
    this.deviceState = ((KernelContext) terminal.getContext()).getSdkConnection();
    this.settings = ((KernelContext) terminal.getContext()).getSettings();
    this.messageBuilder = ((KernelContext) terminal.getContext()).outcomeBuilder;

  }

  /**
   * True for purchase, purchase with cashback, cash advance or refund. The settings entry must be
   * present, or this throws NullPointerException.
   */
  private boolean isBlocked() {
    TransactionTypeChecks typeChecks = (TransactionTypeChecks)settings.get(156);
    return typeChecks.isPurchase() || typeChecks.isPurchaseWithCashback() ||
        typeChecks.isCashAdvance() || typeChecks.isRefund();
  }

    /**
     * Evaluates as (override present and enabled) OR flag G clear. The override entry may be
     * absent, but the terminal-data entry must exist. For example, with no override and flag G
     * set, it returns false.
     */
    private boolean isDeclined() {
        final ProtocolSettings overrideControl =
            (ProtocolSettings)this.deviceState.get(40814);
        final DeviceSettings trackTwoEquivData =
            (DeviceSettings)this.cardDataReader.get(40755);

        if (overrideControl != null && overrideControl.isEnabled()
                || !trackTwoEquivData.isFlagG()) {
            trackTwoEquivData.isFlagG();
            if (overrideControl != null) {
                overrideControl.isEnabled();
            }
            return true;
        }
        return false;
    }

    @Override
    public void handleTransaction(SdkMessage sdkType, TransactionData device,
                                  TransactionCallback callback) {
        KernelTransaction buildDevice = (KernelTransaction)device;
        handleTransaction0(buildDevice, callback);
    }

    /**
     * Status and start point are fixed at construction, while the three UI fields are filled later
     * by whichever branch runs; they stay null if no branch assigns them.
     */
    public final class TransactionOutcome {
        final OutcomeStatus status;
        final StartPoint cardMode;
        UiMessage sdkStatus;
        ByteValue display;
        UiStatus readiness;

        public TransactionOutcome(OutcomeStatus status, StartPoint cardMode) {
            this.status = status;
            this.cardMode = cardMode;
        }
    }

    private void handleTransaction0(KernelTransaction buildDevice, TransactionCallback callback) {

        // An absent or inactive timer selects the final-outcome path; an active one falls through
        // to the restart path further down.
        ElapsedTimer txnTimers = (ElapsedTimer)this.deviceState.get(57163);

        if (txnTimers == null || !txnTimers.isActive()) {
            final CryptogramTypeCheck status =
                (CryptogramTypeCheck)this.deviceState.get(40743);

            final OutcomeStatus outcomeStatus;
            // The order matters: TC wins over ARQC, and the transaction-type test is reached only
            // when the cryptogram is neither. Any remaining case ends the application.
            if (status.isTc())
                outcomeStatus = OutcomeStatus.APPROVED;
            else if (status.isArqc())
                outcomeStatus = OutcomeStatus.ONLINE_REQUEST;
            else if (isBlocked()) {
                if (isDeclined())
                    outcomeStatus = OutcomeStatus.DECLINED;
                else outcomeStatus = OutcomeStatus.TRY_ANOTHER_INTERFACE;
            } else
                outcomeStatus = OutcomeStatus.END_APPLICATION;

            TransactionOutcome outcome = new TransactionOutcome(outcomeStatus,
                                                                StartPoint.NA);

            // These branches follow the same order as the status choice, giving APPROVED→APPROVED
            // or APPROVED_SIGN, ONLINE_REQUEST→AUTHORISING_WAIT, DECLINED→DECLINED,
            // TRY_ANOTHER_INTERFACE→INSERT_CARD and END_APPLICATION→CLEAR_DISPLAY.
            final CryptogramTypeCheck cryptoStatus =
                (CryptogramTypeCheck)this.deviceState.get(40743);
            if (cryptoStatus.isTc()) {
                UiMessage buildStatus;
                // The CVM is read here, before resetOutcomeParameters below; moving the reset
                // earlier would lose the signature choice.
                if (this.messageBuilder.outcomeParameters.getCvm() ==
                    CvmOutcome.OBTAIN_SIGNATURE)
                    buildStatus = UiMessage.APPROVED_SIGN;
                else
                    buildStatus = UiMessage.APPROVED;
                ByteValue outDisplay =
                    this.settings.get(14647597).getValue();
                UiStatus readiness = UiStatus.NOT_READY;
                outcome.display = outDisplay;
                outcome.sdkStatus = buildStatus;
                outcome.readiness = readiness;
            } else if (cryptoStatus.isArqc()) {
                // Online requests and ended applications use a literal three-byte hold time
                // instead of the configured one.
                ByteValue outDisplay = ByteValue.fromHex("000000");
                UiMessage buildStatus = UiMessage.AUTHORISING_WAIT;
                UiStatus readiness = UiStatus.NOT_READY;
                outcome.display = outDisplay;
                outcome.sdkStatus = buildStatus;
                outcome.readiness = readiness;
            } else if (isBlocked()) {
                UiMessage buildStatus = isDeclined() ? UiMessage.DECLINED : UiMessage.INSERT_CARD;
                ByteValue outDisplay =
                    this.settings.get(14647597).getValue();
                UiStatus readiness = UiStatus.NOT_READY;
                outcome.display = outDisplay;
                outcome.sdkStatus = buildStatus;
                outcome.readiness = readiness;
            } else {
                ByteValue outDisplay = ByteValue.fromHex("000000");
                UiMessage buildStatus = UiMessage.CLEAR_DISPLAY;
                UiStatus readiness = UiStatus.NOT_READY;
                outcome.display = outDisplay;
                outcome.sdkStatus = buildStatus;
                outcome.readiness = readiness;
            }

            // Both parts are reset before the new values are written, so fields left over from an
            // earlier outcome do not carry into this one.
            this.messageBuilder.resetOutcomeParameters();
            this.messageBuilder.resetUiRequest();
            this.messageBuilder.outcomeParameters.setStatus(outcome.status);
            this.messageBuilder.outcomeParameters.setStart(outcome.cardMode);
            this.messageBuilder.outcomeParameters.setUiRequestOnOutcomePresent(true);
            this.messageBuilder.uiRequest.setHoldTime(outcome.display);
            this.messageBuilder.uiRequest.setMessageId(outcome.sdkStatus);
            this.messageBuilder.uiRequest.setStatus(outcome.readiness);

            OutcomeAssembler assembler = this.messageBuilder.assembler;
            // The assembler is given the builder's own parameter object, not a copy, so it sees
            // the values set just above.
            assembler.outcomeParameters = this.messageBuilder.outcomeParameters;
            finish(assembler.withDataRecord(this.messageBuilder.dataRecord)
                            .withUiRequest(this.messageBuilder.uiRequest)
                            .withDiscretionaryData(this.messageBuilder.discretionaryData)
                            .build(),
                   buildDevice, callback, true);
            return;
        }

        // The UI message comes from the registry entry that matches the timer value
        TransactionOutcome outcome = new TransactionOutcome(OutcomeStatus.END_APPLICATION,
                                                            StartPoint.B);

        byte[] outID =
            ((ElapsedTimer)this.deviceState.get(57163)).getValue().getBytes();
        UiMessage sdkStatus = ((SdkRegistry)this.cardDataReader.get(14647601)).findSdk(outID);
        // With no registry match, display, message and readiness stay null and are passed on as
        // null.
        if (sdkStatus != null) {
            ByteValue display =
                this.settings.get(14647597).getValue();
            UiStatus readiness = UiStatus.NOT_READY;
            outcome.display = display;
            outcome.sdkStatus = sdkStatus;
            outcome.readiness = readiness;
        }

        // A separate UI request object is used for the outcome message. The language preference is
        // copied from the builder's request before resetUiRequest runs below, which keeps it.
        UiRequestData uiRequestData = (UiRequestData) DataObjects.create(14647574);
        uiRequestData.setHoldTime(outcome.display);
        uiRequestData.setMessageId(outcome.sdkStatus);
        uiRequestData.setStatus(outcome.readiness);
        uiRequestData.setLanguagePreference(this.messageBuilder.uiRequest.getLanguagePreference());

        // This uses the channel's outcome key rather than its process key, and throws before
        // anything is sent if no builder is registered.
        final Callback fConfig = buildDevice.channel.getOutcomeKey();
        if (!MessageBuilders.BUILDERS.containsKey(fConfig))
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");

        final SdkMessage outcomeMsg =
            ((OutcomeMessageBuilder) MessageBuilders.BUILDERS.get(fConfig))
                .build(buildDevice.channel.getSdkId(), buildDevice.request.getData(), uiRequestData);
        // The outcome message goes out before the process message that finish sends below.
        this.terminal.send(outcomeMsg);

        // A fresh 3-byte value replaces the configured hold time for the restart UI request.
        ByteValue restartHoldTime = ByteValue.ofSize(3);
        this.messageBuilder.resetOutcomeParameters();
        this.messageBuilder.resetUiRequest();
        this.messageBuilder.outcomeParameters.setStatus(outcome.status);
        this.messageBuilder.outcomeParameters.setStart(outcome.cardMode);
        // This sets the restart flag rather than the outcome flag, and the UI status is
        // READY_TO_READ rather than the outcome's readiness.
        this.messageBuilder.outcomeParameters.setUiRequestOnRestartPresent(true);
        this.messageBuilder.uiRequest.setHoldTime(restartHoldTime);
        this.messageBuilder.uiRequest.setMessageId(outcome.sdkStatus);
        this.messageBuilder.uiRequest.setStatus(UiStatus.READY_TO_READ);

        OutcomeAssembler assembler = this.messageBuilder.assembler;
        assembler.outcomeParameters = this.messageBuilder.outcomeParameters;
        finish(assembler.withDataRecord(this.messageBuilder.dataRecord)
                        .withUiRequest(this.messageBuilder.uiRequest)
                        .withDiscretionaryData(this.messageBuilder.discretionaryData)
                        .build(),
               buildDevice, callback, false);
    }

    /**
     * Throws SecurityException before sending when no builder is registered for the process key.
     * The completeTxn flag is passed through to the builder.
     */
    private void finish(final ProcessMessage output, KernelTransaction outDev,
                        TransactionCallback callback,
                        boolean completeTxn) {
        final Callback oDecode = outDev.channel.getProcessKey();
        if (!MessageBuilders.BUILDERS.containsKey(oDecode))
          throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        
        final ProcessMessageBuilder output1 = (ProcessMessageBuilder) MessageBuilders.BUILDERS.get(oDecode);
        final String sdkId = outDev.channel.getSdkId();
        
        final SdkMessage outMsg =
            output1.build(sdkId, output, completeTxn);

    this.terminal.send(outMsg);

    // The callback runs before the fields below are reset, so code it triggers still sees the
    // pending command, response, record and collected data.
    callback.onComplete();
    // Clear all variables
    outDev.pendingCommand = null;
    // After this, the transaction has no pending command, response or record, is marked offline,
    // and has an empty collectedData.
    outDev.pendingResponse = null;
    outDev.pendingRecord = null;
    
    outDev.online = false;

    outDev.collectedData.clear();
  }
}
