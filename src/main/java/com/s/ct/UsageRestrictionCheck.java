package com.s.ct;

import android.os.SystemClock;

import com.app.analysis.TerminalAnalysis;
import com.app.engine.StepEngine;
import com.app.pipeline.ProcessingStep;
import com.app.pipeline.StepChain;
import com.app.pipeline.StepContext;
import com.s.cr.CashbackReceiptStep;
import com.s.cr.PurchaseReceiptStep;
import com.s.cr.ReceiptDataProvider;
import com.app.receipt.ReceiptSettings;
import com.s.cz.ReceiptData;
import com.talrolio.mpos.sdk.transaction.TransactionType;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Picks a receipt step by transaction type. Only purchase and purchase with cashback have an
 * entry, so other types get null.
 */
public final class UsageRestrictionCheck implements ProcessingStep {

    private final Map<TransactionType, ProcessingStep<ReceiptSettings>> terminalsByType;

    public UsageRestrictionCheck() {
        super();
        terminalsByType = MapsKt.mapOf(TuplesKt.to(TransactionType.PURCHASE, new PurchaseReceiptStep()),
                TuplesKt.to(TransactionType.PURCHASE_WITH_CASHBACK, new CashbackReceiptStep()));
    }

    public static int counter;
    public static int elapsedTimeVal;

    @Override
    public final void run(StepEngine engine, Object context) {
        ProcessingStep.DefaultImpls.run(this, engine, (StepContext) context);
    }

    @Override
    public final void execute(@NotNull StepContext context) {
        // FOURTH is set before the input is read, so it is set on every path.
        context.dataSource().i().transactionFlags.set(TerminalAnalysis.AnalysisField.FOURTH, true);
        ReceiptData data = (ReceiptData) context.input();
        boolean empty = data.entries.isEmpty();
        boolean b = data.rawBytes != null;
        // Empty entries or null rawBytes set P and skip the type lookup.
        if (empty || !b) {
            context.dataSource().P = true;
        } else {
            ProcessingStep paymentDataPrinter =
                    this.terminalsByType.get(((ReceiptData)context.input()).transactionType);
            // When firstFlag is off, the service flag is set to true directly and no per-type step
            // runs.
            if (!((ReceiptData)context.input()).entries.firstFlag) {
                context.dataSource().j().setServiceFlag(true);
            } else if (paymentDataPrinter == null) {
                context.proceed();
            } else {
                // The chosen step runs in a nested chain whose input is the ReceiptSettings built
                // by ReceiptDataProvider.
                context.runChain(new ReceiptDataProvider((ReceiptData) context.input()), (new StepChain()).add(paymentDataPrinter));
            }
        }
        context.proceed();
    }

    // Refreshes the cached value once every 8,957,863 calls.
    public static int elapsedRealtime() {
        int lock = counter;
        int index = (lock++) % 8_957_863;
        counter = lock;
        if (index != 0) {
            lock = elapsedTimeVal;
        } else {
            // The int cast keeps the low 32 bits, so elapsed time past about 24.8 days wraps to
            // negative.
            elapsedTimeVal = (int) SystemClock.elapsedRealtime();
            lock = elapsedTimeVal;
        }
        return lock;
    }
}
