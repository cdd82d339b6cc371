package com.s.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.afl.AflData;
import com.s.core.Failure;
import com.s.core.Step;
import com.s.core.TransactionContext;
import com.s.ed.TransactionStep;
import com.s.pipeline.Pipeline;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Fails when a tag occurs more than once among the read tags and the processing data.
 */
public final class DuplicateTagCheck implements Step {
    @Override
    public void invoke(Pipeline pipeline, Object value) {
        Step.DefaultImpls.invoke(this, pipeline, (TransactionContext) value);
    }

    @Override
    public void execute(@NotNull TransactionContext context) {
        AflData nestedData = (AflData) context.getData();
        ProcessingData processingData = context.dataSource();
        Iterable existingTags = CollectionsKt.plus(nestedData.tlvs, processingData.h());
        List duplicatedTags = new ArrayList(CollectionsKt.q(existingTags));

        for (Tlv tlv : (Iterable<Tlv>) existingTags) {
            duplicatedTags.add(tlv.getTag());
        }

        Set newTags = new LinkedHashSet();

        List duplicates = new ArrayList();

        for (Object item : duplicatedTags) {
            String tag = (String) item;
            if (!newTags.add(tag)) {
                duplicates.add(item);
            }
        }

        if (duplicatedTags.size() == newTags.size()) {
            context.onSuccess();
        } else {
            Failure.Companion.fail(context, TransactionStep.DATA_VALIDATION, null, false, 6);
        }
    }
}
