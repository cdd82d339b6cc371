/*
 * Finds the application file locator tag and splits its content into fixed-size entries, described
 * by the step's `AflParseRules`. Each entry becomes an `AflRecord`, and the list is stored in
 * `AflData.records` before the base success handling runs. Content whose length is not a whole
 * number of entries moves the flow to data validation instead. When the check fails, the card-read
 * UI is shown and the node finishes.
 */
package com.s.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.outcome.UiRequest;
import com.s.afl.AflData;
import com.s.afl.AflRecord;
import com.s.ed.TransactionStep;
import com.s.tagcheck.TagCheckStep;
import com.sdk.execution.StepNode;
import com.sdk.execution.UiStatus;
import com.support.util.ByteValues;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplicationFileLocatorCheck extends TagCheckStep<AflData> {
    @NotNull
    @Override
    public Tlv findTag(@NotNull StepNode<AflData> context) {
        // A fallback TLV kept in the step data takes priority over building one.
        Tlv tlv = context.data().fallbackTlv;
        if (tlv == null) {
            // The built TLV carries only the locator's tag name and null content, which
            // `onSuccess` turns into an empty record list.
            return new Tlv(Billing.APPLICATION_FILE_LOCATOR_AFL.Billing(), null, 0, 0, 14, null);
        }
        return tlv;
    }

    @Override
    public void onSuccess(@Nullable Tlv tlv, @NotNull StepNode<AflData> context) {
        AflData signatureData = context.data();
        AflParseRules afl = signatureData.settings;
        byte[] byteValue = tlv.getContent();
        List records;

        // Example: with an `entrySize` of 4, content of 10 bytes leaves 10 % 4 = 2, so processing
        // stops at data validation.
        if (byteValue != null && byteValue.length % afl.entrySize != 0) {
            // The locator must consist of whole entries only.
            context.moveTo(TransactionStep.DATA_VALIDATION, null);
            return;
        }

        if (byteValue != null) {
            records = new ArrayList<>(byteValue.length / afl.entrySize);

            // One entry per entrySize bytes of the locator.
            IntProgression progression = RangesKt.step(new IntRange(0, byteValue.length - 1), afl.entrySize);
            int i = progression.getFirst();
            int last = progression.getLast();
            int step = progression.getStep();
            // Empty content gives range 0..-1, where first exceeds last, so the loop is skipped
            // and the list stays empty.
            if (step >= 0 ? i <= last : i >= last) {
                while (true) {
                    // For example, with `shift` 3, a first byte of 0x0C gives 12 >> 3 = 1. The
                    // same byte is then masked and OR'd with `flag` for the first record.
                    int sfi = ByteValues.toInt(byteValue[i]) >> afl.shift;
                    int firstRecord = ByteValues.toInt(byteValue[i]) & afl.mask | afl.flag;
                    // These offsets are relative to the entry start and must be below `entrySize`
                    // to stay within the current entry.
                    int lastRecord = ByteValues.toInt(byteValue[afl.offset1 + i]);
                    int invoke = ByteValues.toInt(byteValue[afl.offset2 + i]);
                    int numberOfAuthRecords = ByteValues.toInt(byteValue[afl.offset3 + i]);

                    records.add(new AflRecord(firstRecord, lastRecord, invoke, sfi, numberOfAuthRecords));
                    // Stopping on `last` before adding the step keeps `i` from stepping beyond the
                    // final entry.
                    if (i == last) {
                        break;
                    }
                    i += step;
                }
            }
        } else {
            records = CollectionsKt.emptyList();
        }

        // Replaces any earlier record list rather than appending to it.
        signatureData.records = records;

        // Called only after `records` is stored, so whatever the base class triggers sees the
        // parsed entries.
        super.onSuccess(tlv, context);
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
    public void onFailure(@Nullable Tlv tlv, @NotNull StepNode<AflData> context) {
        // The status and the remove-card request are shown before `finish`, which ends the node.
        context.showUi(UiStatus.CARD_READ);
        context.showUiRequest(new UiRequest(UiRequest.MessageIdentifier.CARD_READ_OK_REMOVE_CARD, UiRequest.Status.CARD_READ_SUCCESSFULLY, null, null, null, null, null, 124, null));
        context.finish();
    }
}
