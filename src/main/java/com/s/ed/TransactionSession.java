/*
 * Transaction context for one payment session. It holds the reader configuration, transaction
 * data, connection, processing data and outcome listener, and forwards flow questions (online
 * state, EMV tags, TLV, code, config) to the TransactionFlow. execute builds and starts a
 * TransactionTask around this session, so the task reads state through these getters. An interval
 * timer driven by clearState, resetTimer and stopTimer is subtracted, together with a TimeOffset,
 * from the connection's timing to report execution and reader time. cancel is one-shot: it stops
 * the SDK, clears processing data and reports an END_APPLICATION outcome.
 */
package com.s.ed;

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.outcome.OutcomeType;
import com.talrolio.mpos.sdk.transaction.outcome.TransactionOutcome;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Transaction context that delegates flow state to a {@link com.app.flow.TransactionFlow}
 * and reports execution timings.
 */
public final class TransactionSession implements com.app.context.TransactionContext {
    private final ReaderConfiguration readerConfig;
    private final TransactionData transactionData;
    private final com.app.connection.Connection connection ;
    private final ProcessingData processingData;
    private final com.app.context.OutcomeListener outcomeListener;
    /**
     * Set only by cancel and never reset, so a session can be cancelled once.
     */
    private boolean cancelled;
    private final com.app.accessory.AccessoryFactory accessoryFactory;
    private final com.app.flow.TransactionFlow flow;
    private final com.app.timing.TimeOffset timeOffset;
    /**
     * Created per session; its elapsed time is subtracted in getExecutionTime.
     */
    private final com.app.timing.IntervalTimer timer;
    private final com.app.sdk.SdkController sdkController;

    /**
     * Full constructor taking the TimeOffset; the public constructor supplies a new one.
     */
    private TransactionSession(
        final ReaderConfiguration configuration,
        final TransactionData transactionData,
        final com.app.connection.Connection connection_,
        final ProcessingData processingData_,
        final com.app.context.OutcomeListener outcomeListener_,
        final com.app.accessory.AccessoryFactory accessoryFactory_,
        final com.app.flow.TransactionFlow flow_,
        final com.app.sdk.SdkController sdkController,
        final com.app.timing.TimeOffset timeOffset_
    ) {
        this.readerConfig = configuration;
        this.transactionData = transactionData;
        this.connection = connection_;
        this.processingData = processingData_;
        this.outcomeListener = outcomeListener_;
        this.cancelled = false;
        this.accessoryFactory = accessoryFactory_;
        this.flow = flow_;
        this.sdkController = sdkController;
        this.timeOffset = timeOffset_;
        this.timer = new com.app.timing.IntervalTimer();
    }

    /**
     * Only starts the interval timer; processing data and flow are left as they are.
     */
    @Override
    public final void clearState() {
        timer.start();
    }

    /**
     * Each call builds and starts a new task. The UptimeCounter resolver hands back the step node
     * itself, and the callback gets this session, the given listener and the session's TimeOffset.
     */
    @Override
    public final void execute(
        @NotNull final ContextHandler<com.app.context.TransactionContext> handler,
        @NotNull final com.app.context.OutcomeListener listener
    ) {
        new TransactionTask<>(
            new UptimeCounter(),
            handler,
            this,
            sdkController,
            new com.s.ec.TransactionCallbackImpl(
                this,
                listener,
                timeOffset
            )
        ).start();
    }

    /**
     * Reports to the session's own outcome listener.
     */
    @Override
    public final void execute(
        @NotNull final ContextHandler<com.app.context.TransactionContext> handler
    ) {
        execute(handler, getEvents());
    }

    @Override
    public final void applyConfig(@NotNull final com.app.flow.FlowConfig config) {
        flow.applyConfig(config);
    }

    public TransactionSession(
        ReaderConfiguration readerConfig,
        TransactionData transactionData,
        com.app.connection.Connection connection,
        ProcessingData processingData,
        com.app.context.OutcomeListener outcomeListener,
        com.app.accessory.AccessoryFactory accessoryFactory,
        com.app.flow.TransactionFlow flow,
        com.app.sdk.SdkController sdkController
    ) {
        this(
            readerConfig,
            transactionData,
            connection,
            processingData,
            outcomeListener,
            accessoryFactory,
            flow,
            sdkController,
            new com.app.timing.TimeOffset()
        );
    }

    @Override
    public final void setEmvTags(@NotNull final com.app.emv.EmvTags dataEmvTags) {
        flow.setEmvTags(dataEmvTags);
    }

    @Override
    public final boolean isOnline() {
        return flow.isOnline();
    }

    @Override
    public final boolean matches(@NotNull com.app.flow.DataCondition dataLength) {
        return flow.matches(dataLength);
    }

    @Override
    @Nullable
    public final Tlv getTlv() { return flow.getTlv(); }

    @Override
    @NotNull
    public final com.app.emv.EmvTags getEmvTags() {
        return flow.getEmvTags();
    }

    @Override
    public final int getCode() {
        return flow.getCode();
    }

    @Override
    @NotNull
    public final ProcessingData getProcessingData() {
        return processingData;
    }

    @Override
    public final void stopSdk() {
        sdkController.stop();
    }

    @Override
    @NotNull
    public final com.app.connection.Connection getConnection() {
        return connection;
    }

    @Override
    public final void resetTimer() {
        timer.reset();
    }

    @Override
    public final void stopTimer() {
        timer.stop();
    }

    @Override
    @NotNull
    public final com.app.context.OutcomeListener getEvents() {
        return outcomeListener;
    }

    @Override
    @NotNull
    public final com.app.accessory.AccessoryFactory getAccessoryFactory() {
        return accessoryFactory;
    }

    /**
     * True only when processingData.h.c exists with its k flag set, processingData.M is set, and
     * the flow is not online. The null test keeps k from being read on a missing c.
     */
    @Override
    public final boolean isOfflineEligible() {
        final com.app.context.TransactionContext terminalCore = this;

        boolean onDevice = terminalCore.getProcessingData().h.c != null && terminalCore.getProcessingData().h.c.k;
        boolean removed = terminalCore.getProcessingData().M;

        return onDevice && removed && !terminalCore.getFlow().isOnline();
    }

    @Override
    @NotNull
    public final com.app.flow.TransactionFlow getFlow() {
        return flow;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    /**
     * Clears the flow only when processingData.M is set, the same flag that isOfflineEligible
     * requires.
     */
    @Override
    public final void clearFlowIfNeeded() {
        if (!getProcessingData().M) return;
        getFlow().clear();
    }

    /**
     * cancelled is set before the SDK is stopped and the listener is called, so isCancelled
     * already reads true during the callback and a repeated cancel returns at once.
     */
    @Override
    public final void cancel() {
        final boolean wasCancelled = cancelled;
        if (wasCancelled) return;
        final TransactionOutcome outcome = new TransactionOutcome(OutcomeType.END_APPLICATION, null, 2, null);
        cancelled = true;
        sdkController.stop();
        clear();
        outcomeListener.onOutcome(this, outcome);
    }

    /**
     * Clears processing data only; flow state stays until clearFlowIfNeeded.
     */
    @Override
    public final void clear() {
        processingData.clear();
    }

    @Override
    @NotNull
    public final ReaderConfiguration getConfig() {
        return readerConfig;
    }

    /**
     * Example: connection time 5000, offset 200 and timer elapsed 300 give 4500.
     */
    @Override
    public final long getExecutionTime() {
        return connection.getMetrics().getConnectionTime() - timeOffset.getOffset() - timer.getElapsed();
    }

    /**
     * Continuing the example, a connection execution time of 1000 gives 3500.
     */
    @Override
    public final long getReaderTime() {
        return getExecutionTime() - connection.getMetrics().getExecutionTime();
    }

    @Override
    @NotNull
    public final TransactionData getTransactionData() {
        return transactionData;
    }
}
