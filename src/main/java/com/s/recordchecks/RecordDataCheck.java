package com.s.recordchecks;

import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.afl.AflData;
import com.s.afl.AflRecord;
import com.s.core.ByteSerializable;
import com.s.ed.TransactionStep;
import com.s.record.ReadRecordResponse;
import com.sdk.execution.StepNode;
import com.sdk.records.RecordSet;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Reads the records the AFL names (READ RECORD, EMV Book 3, 10.2), keeps their data objects for the
 * checks after it and in the processing data (with the records each entry names for offline data
 * authentication), and hands on. A record the card does not give (a status word other than 9000) ends
 * the transaction; a card that does not answer is tried again.
 */
public final class RecordDataCheck implements Rule {
    @Override
    public void process(Pipeline pipeline, Object value) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void evaluate(@NotNull StepNode<?> flow) {
        StepNode<AflData> context = (StepNode<AflData>) flow;
        AflData data = context.data();
        List<Tlv> tlvs = new ArrayList<>();
        List<RecordSet> odaRecords = new ArrayList<>();
        context.perform(() -> read(context, data.records, tlvs, odaRecords), read -> {
            if (!read) {
                context.moveTo(TransactionStep.END, null);
            } else {
                ProcessingData processingData = context.processingData();
                data.tlvs.addAll(tlvs);
                for (Tlv tlv : tlvs) {
                    processingData.addRecordData(tlv);
                }
                processingData.l.addAll(odaRecords);
                context.tryFinish();
            }
            return Unit.INSTANCE;
        }, null);
    }

    /** Reads every record in AFL order into tlvs and odaRecords; false when the card refused one. */
    private static boolean read(@NotNull StepNode<AflData> context, @NotNull List<AflRecord> records,
            @NotNull List<Tlv> tlvs, @NotNull List<RecordSet> odaRecords) {
        for (AflRecord record : records) {
            List<byte[]> entryOdaRecords = new ArrayList<>();
            for (int number = record.firstRecord; number <= record.lastRecord; number++) {
                ReadRecordResponse response = context.card().readRecord(record.referenceControl, number);
                if (!response.isSuccessful()) {
                    return false;
                }
                tlvs.addAll(response.getTlvHolder().getTlvs());
                if (number - record.firstRecord < record.odaRecords) {
                    entryOdaRecords.add(((ByteSerializable) response.getTlvHolder()).toByteArray());
                }
            }
            odaRecords.add(new RecordSet(record, entryOdaRecords));
        }
        return true;
    }
}
