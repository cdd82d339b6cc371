/*
 * Looks up the unpredictable number tag by name and checks whether its entry's value is 0x04. On a
 * match it copies the processing data's `e` into the entry and reports success; otherwise it
 * reports failure.
 */
package com.s.tagchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.s.core.Step;
import com.s.core.TransactionContext;
import com.s.pipeline.Pipeline;
import com.s.tagrules.TagCheckData;
import com.s.tags.Tag;

import org.jetbrains.annotations.NotNull;

/**
 * Copies the unpredictable number from the processing data into its tag entry when the entry's value matches.
 */
public final class UnpredictableNumberCheck implements Step {
    private final int expectedValue = 0x04;
    private final String tagName = Billing.UNPREDICTABLE_NUMBER.Billing();

    @Override
    public void invoke(Pipeline pipeline, Object value) {
        Step.DefaultImpls.invoke(this, pipeline, (TransactionContext) value);
    }

    @Override
    public void execute(@NotNull TransactionContext context) {
        Tag tag = ((TagCheckData) context.getData()).tags.find(tagName);

        // A missing entry, or an entry without a value, fails just like a value other than
        // `expectedValue`.
        if (tag != null && tag.tag != null && tag.tag.value == expectedValue) {
            // Assigns the array reference from the data source.
            tag.data = context.dataSource().e;
            context.onSuccess();
        } else {
            context.onFailure();
        }
    }
}
