package com.s.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.afl.AflData;
import com.s.afl.AflRecord;
import com.s.bytes.UnsignedBytes;
import com.s.core.Failure;
import com.s.core.TransactionContext;
import com.s.ed.TransactionStep;
import com.s.tlvcheck.TlvCheck;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplicationFileLocatorCheck extends TlvCheck<AflData> {
    @NotNull
    @Override
    public Tlv resolveTlv(@NotNull TransactionContext<AflData> context) {
        Tlv tlv = context.getData().fallbackTlv;
        if (tlv == null) {
            return new Tlv(Billing.APPLICATION_FILE_LOCATOR_AFL.Billing(), null, 0, 0, 14, null);
        }
        return tlv;
    }

    @Override
    public void process(@NotNull Tlv tlv, @NotNull TransactionContext<AflData> context) {
        AflData signatureData = context.getData();
        AflParseRules afl = signatureData.settings;
        byte[] byteValue = tlv.getContent();
        List records;

        if (byteValue != null && byteValue.length % afl.entrySize != 0) {
            // The locator must consist of whole entries only.
            Failure.Companion.fail(context, TransactionStep.DATA_VALIDATION, null, false, 6);
            return;
        }

        if (byteValue != null) {
            records = new ArrayList<>(byteValue.length / afl.entrySize);

            // One entry per entrySize bytes of the locator.
            IntProgression progression = RangesKt.step(new IntRange(0, byteValue.length - 1, 1), afl.entrySize);
            int i = progression.getFirst();
            int last = progression.getLast();
            int step = progression.getStep();
            if (step >= 0 ? i <= last : i >= last) {
                while (true) {
                    int sfi = UnsignedBytes.unsignedValue(byteValue[i]) >> afl.shift;
                    int firstRecord = UnsignedBytes.unsignedValue(byteValue[i]) & afl.mask | afl.flag;
                    int lastRecord = UnsignedBytes.unsignedValue(byteValue[afl.offset1 + i]);
                    int invoke = UnsignedBytes.unsignedValue(byteValue[afl.offset2 + i]);
                    int numberOfAuthRecords = UnsignedBytes.unsignedValue(byteValue[afl.offset3 + i]);

                    records.add(new AflRecord(firstRecord, lastRecord, invoke, sfi, numberOfAuthRecords));
                    if (i == last) {
                        break;
                    }
                    i += step;
                }
            }
        } else {
            records = CollectionsKt.emptyList();
        }

        signatureData.records = records;

        super.process(tlv, context);
    }

    public ApplicationFileLocatorCheck() {
        super(null, null, 3);
    }

    @NotNull
    @Override
    public String getName() {
        return "ApplicationFileLocatorCheck";
    }

    @Override
    public void onResult(@Nullable Tlv tlv, @NotNull TransactionContext<AflData> context) {
        context.markCardRead();
        context.uiHandler().show(context, new UiRequest(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD, UiRequest.Status.CARD_READ_SUCCESSFULLY, null, null, null, null, null, 124, null));
        context.finish();
    }
}
