/*
 * evaluate always sets the FOURTH bit of i().flags. It marks P when the receipt data has no
 * entries or no raw bytes. Otherwise it either sets the service flag directly or runs the purchase
 * or cashback step for the transaction type as a child chain fed by a ReceiptDataProvider. The
 * step always ends with tryFinish, and elapsedRealtime is a separate cached clock reader.
 */
package com.s.ct;

import android.os.SystemClock;

import com.shared.bits.ByteInfo;
import com.gardatia.pipeline.Pipeline;
import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.sdk.execution.StepNode;
import com.s.cr.CashbackReceiptStep;
import com.s.cr.PurchaseReceiptStep;
import com.s.cr.ReceiptDataProvider;
import com.s.cz.ReceiptData;
import com.talrolio.mpos.sdk.transaction.TransactionType;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class UsageRestrictionCheck implements Rule {

    private final Map<TransactionType, Rule> terminalsByType;

    public UsageRestrictionCheck() {
        super();
        // Only PURCHASE and PURCHASE_WITH_CASHBACK have steps. Each rule instance is created once
        // per check object and reused on every call.
        terminalsByType = MapsKt.mapOf(TuplesKt.to(TransactionType.PURCHASE, new PurchaseReceiptStep()),
                TuplesKt.to(TransactionType.PURCHASE_WITH_CASHBACK, new CashbackReceiptStep()));
    }

    public static int counter;
    public static int elapsedTimeVal;

    @Override
    public final void process(Pipeline engine, Object context) {
        Rule.Defaults.process(this, engine, (StepNode<?>) context);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        context.processingData().i().flags.setBit(ByteInfo.AnalysisField.FOURTH, true);
        ReceiptData data = (ReceiptData) context.data();
        boolean empty = data.entries.isEmpty();
        boolean b = data.rawBytes != null;
        // Either condition alone is enough: empty entries or a null rawBytes sets P and skips all
        // per-type handling.
        if (empty || !b) {
            context.processingData().P = true;
        } else {
            Rule paymentDataPrinter =
                    this.terminalsByType.get(((ReceiptData)context.data()).transactionType);
            // When firstFlag is off, the service flag is set to true directly and no per-type step
            // runs; a type without a step runs none either.
            if (!((ReceiptData)context.data()).entries.firstFlag) {
                context.processingData().j().setServiceFlag(true);
            } else if (paymentDataPrinter != null) {
                // The child chain holds only the one per-type rule, and that rule reads the
                // ReceiptSettings the provider builds from this ReceiptData.
                context.child(new ReceiptDataProvider((ReceiptData) context.data()), (new RuleChain()).add(paymentDataPrinter));
            }
        }
        context.tryFinish();
    }

    // Refreshes the cached value once every 8,957,863 calls.
    public static int elapsedRealtime() {
        int lock = counter;
        int index = (lock++) % 8_957_863;
        counter = lock;
        if (index != 0) {
            lock = elapsedTimeVal;
        } else {
            elapsedTimeVal = (int) SystemClock.elapsedRealtime();
            lock = elapsedTimeVal;
        }
        return lock;
    }
}
