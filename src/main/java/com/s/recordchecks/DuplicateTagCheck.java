/*
 * Joins the TLVs gathered in `AflData` with the processing data's TLVs and lists their tag strings
 * in that order. The node tries to finish when every tag is distinct, and moves to data validation
 * otherwise.
 */
package com.s.recordchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.afl.AflData;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.ed.TransactionStep;
import com.sdk.execution.StepNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Fails when a tag occurs more than once among the read tags and the processing data.
 */
public final class DuplicateTagCheck implements Rule {
    @Override
    public void process(Pipeline pipeline, Object value) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) value);
    }

    @Override
    public void evaluate(@NotNull StepNode<?> context) {
        // The node's data must be `AflData`, or the cast throws.
        AflData nestedData = (AflData) context.data();
        ProcessingData processingData = context.processingData();
        Iterable existingTags = CollectionsKt.plus(nestedData.tlvs, processingData.h());
        List duplicatedTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(existingTags, 10));

        for (Tlv tlv : (Iterable<Tlv>) existingTags) {
            duplicatedTags.add(tlv.getTag());
        }

        Set newTags = new LinkedHashSet();

        List duplicates = new ArrayList();

        for (Object item : duplicatedTags) {
            String tag = (String) item;
            // `Set.add` returns false for a tag already seen, so only repeats reach `duplicates`.
            if (!newTags.add(tag)) {
                duplicates.add(item);
            }
        }

        // Example: tags [A, B, A] give a list of 3 and a set of 2, so data validation follows. An
        // empty list gives 0 and 0, so the node finishes.
        if (duplicatedTags.size() == newTags.size()) {
            context.tryFinish();
        } else {
            context.moveTo(TransactionStep.DATA_VALIDATION, null);
        }
    }
}
