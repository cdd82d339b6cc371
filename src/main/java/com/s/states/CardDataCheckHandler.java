/*
 * Checks the card's cryptogram data after a read and either ends with an error outcome or hands
 * the transaction on to an OutcomeHandler. It takes its data stores and shared OutcomeBuilder from
 * the session's KernelContext. A missing cryptogram, or a CDA request that does not fit the
 * cryptogram type, produces CARD_DATA_MISSING or CARD_DATA_ERROR through finish. An AAC without
 * that conflict goes straight to the next handler. Any other case first fills the PIN form, if PIN
 * is required and a form is present, and then goes to the next handler.
 */
package com.s.states;

import com.s.callback.TransactionCallback;
import com.s.context.DataStore;
import com.s.context.KernelContext;
import com.s.context.OutcomeBuilder;
import com.s.device.KernelTransaction;
import com.s.handlers.TransactionHandler;
import com.s.kernel.AmountData;
import com.s.kernel.ApplicationCryptogram;
import com.gardatia.kernel.CryptogramTypeCheck;
import com.s.kernel.EncipheredAmount;
import com.s.kernel.IndividualTerminalData;
import com.gardatia.kernel.ModeRegister;
import com.s.kernel.PinForm;
import com.gardatia.kernel.PinSettings;
import com.s.kernel.ProcessMessage;
import com.gardatia.kernel.StatusConfig;
import com.s.messages.MessageBuilders;
import com.s.process.ProcessMessageBuilder;
import com.s.protocol.Callback;
import com.s.sdk.SdkMessage;
import com.s.status.ErrorCode;
import com.s.terminal.KernelSession;
import com.s.terminal.TransactionData;
import com.s.threads.SessionInfo;
import com.s.util.ByteUtils;
import com.s.util.ByteValue;

public final class CardDataCheckHandler implements TransactionHandler {

    private SessionInfo sessionInfo =
        SessionInfo.create("ContactlessReaderSdk::core", "Dashboard", "3.0.6");
    
  private KernelSession terminal;

  /**
   * Terminal-data store of the kernel context; OutcomeHandler reads the same store under the name
   * cardDataReader.
   */
  private DataStore deviceState;

  /**
   * Store that supplies the cryptogram, its type, the PIN form and the amount data; OutcomeHandler
   * reads this store under the name deviceState, so both handlers see the same cryptogram type
   * entry.
   */
  private DataStore sdkConnection;
  private DataStore settings;
  /**
   * Builder taken from the context, not created here, so resetting its UI request also changes
   * what any other handler using that context sees.
   */
  private OutcomeBuilder responseBuilder;

  private OutcomeHandler connectFlow;

  /**
   * Requires getContext() to return a KernelContext; any other type fails with ClassCastException
   * here, before any field is set.
   */
  public CardDataCheckHandler(KernelSession terminal, OutcomeHandler connectFlow) {
    this.terminal = terminal;

    this.deviceState = ((KernelContext) terminal.getContext()).getTerminalData();
    this.sdkConnection = ((KernelContext) terminal.getContext()).getSdkConnection();
    this.settings = ((KernelContext) terminal.getContext()).getSettings();
    this.responseBuilder = ((KernelContext) terminal.getContext()).outcomeBuilder;
    this.connectFlow = connectFlow;
  }

  /**
   * Looks up the message builder registered for the channel's process key and throws before
   * anything is sent if none exists. It builds with a final flag of false, sends, then signals
   * completion; unlike OutcomeHandler's finish it leaves the transaction's pending fields as they
   * are.
   */
  private void finish(final ProcessMessage output, KernelTransaction outDev,
                      TransactionCallback callback) {
    final Callback oDecode = outDev.channel.getProcessKey();
    if (!MessageBuilders.BUILDERS.containsKey(oDecode))
      throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
    
    final ProcessMessageBuilder output1 = (ProcessMessageBuilder) MessageBuilders.BUILDERS.get(oDecode);
    final String sdkId = outDev.channel.getSdkId();
    
    final SdkMessage outMsg =
        output1.build(sdkId, output, false);
    this.terminal.send(outMsg);
    callback.onComplete();
  }

  @Override
  public void handleTransaction(SdkMessage fSdkType, TransactionData device,
                                TransactionCallback callback) {
    KernelTransaction buildDevice = (KernelTransaction)device;
    ApplicationCryptogram dol =
      (ApplicationCryptogram)this.sdkConnection.get(40742);
    CryptogramTypeCheck statusCls = (CryptogramTypeCheck)this.sdkConnection.get(40743);

    ModeRegister statusExtendedForm = (ModeRegister)this.deviceState.get(14647572);

    PinSettings terminalCvmBtr =
      (PinSettings)this.deviceState.get(149);

    // One hold time is read up front and shared by all three error paths below.
    ByteValue display =
      this.settings.get(14647597).getValue();

    // A missing cryptogram ends here with CARD_DATA_MISSING; the next handler is never called.
    if (dol == null) {
      OutcomeBuilder builder = this.responseBuilder;
      ErrorCode subState = ErrorCode.CARD_DATA_MISSING;
      builder.resetUiRequest();
      builder.uiRequest.setHoldTime(display);
      ProcessMessage output = builder.buildError(subState);
      finish(output, buildDevice, callback);
      return;
    }

    if (statusCls.isAac()) {
      // An AAC is an error only when both AAC and CDA were requested; any other AAC skips PIN
      // handling and goes straight on.
      if (statusExtendedForm.isAacRequested() &&
          statusExtendedForm.isCdaRequested()) {
        OutcomeBuilder builder = this.responseBuilder;
        ErrorCode subState = ErrorCode.CARD_DATA_ERROR;
        builder.resetUiRequest();
        builder.uiRequest.setHoldTime(display);
        ProcessMessage output = builder.buildError(subState);
        finish(output, buildDevice, callback);
        return;
      }

      this.connectFlow.handleTransaction(fSdkType, buildDevice, callback);
      return;
    }

    // This is reached only for non-AAC cryptograms, where any CDA request is treated as a card
    // data error.
    if (statusExtendedForm.isCdaRequested()) {
      OutcomeBuilder builder = this.responseBuilder;
      ErrorCode subState = ErrorCode.CARD_DATA_ERROR;
      builder.resetUiRequest();
      builder.uiRequest.setHoldTime(display);
      ProcessMessage output = builder.buildError(subState);
      finish(output, buildDevice, callback);
      return;
    }

    if (terminalCvmBtr.isPinRequired()) {
      PinForm pinForm =
        (PinForm)this.sdkConnection.get(87);
      // Without a PIN form, PIN filling is skipped silently and the flow continues at the hand-off
      // below.
      if (pinForm != null) {
        IndividualTerminalData individualTerminalData =
          (IndividualTerminalData)this.sdkConnection.get(143);
        ByteValue cardPanE;
        // The PAN value may be null when the store has no entry for it; it is passed to fill
        // unchanged.
        if (individualTerminalData != null)
          cardPanE = individualTerminalData.getValue();
        else
          cardPanE = null;

        EncipheredAmount initialAmountEnciphered =
            (EncipheredAmount)this.deviceState.get(14648071);

        AmountData fAmountAasBinary =
            (AmountData)this.sdkConnection.get(14648066);

        // The amount data must hold at least 4 bytes. Bytes 2 and 3 form amount1, byte 1 forms
        // amount2, and byte 0 is not used.
        byte[] afAmountFa = fAmountAasBinary.getValue().getBytes();
        int amount1 =
          ByteUtils.toInt(new byte[] { afAmountFa[2], afAmountFa[3] });
        int amount2 =
          ByteUtils.toInt(new byte[] { afAmountFa[1], });
        StatusConfig countryConfig =
            (StatusConfig)this.deviceState.get(Integer.valueOf(14648070));
        byte[] f3n = countryConfig.getValue().getBytes();
        long amountS2 =
          ByteUtils.toLong(f3n);

        // Value in tenths, capped at 999
        int amountPercentage;
        // For example, 12345 gives 1234 (> 999) and so 999, while 4567 gives floor(456.7) = 456;
        // 9999 is not capped by the test and floors to 999 anyway.
        if (amountS2 / 10L > 999L) amountPercentage = 999;
        else
          amountPercentage = (int)Math.floor((double)amountS2 / 10.00D);
        pinForm.fill(cardPanE, initialAmountEnciphered.getValue(), amount1, amount2,
                             amountPercentage);
      }
    }
    // Every path that builds no error ends here, with or without a PIN form filled.
    this.connectFlow.handleTransaction(fSdkType, buildDevice, callback);
  }
    
}
