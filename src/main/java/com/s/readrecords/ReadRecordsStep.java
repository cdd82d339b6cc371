package com.s.readrecords;

import com.s.core.Step;
import com.s.core.StepChain;
import com.s.core.TransactionContext;
import com.s.pipeline.Pipeline;
import com.s.recordchecks.ApplicationFileLocatorCheck;
import com.s.recordchecks.DuplicateTagCheck;
import com.s.recordchecks.RecordDataCheck;

import org.jetbrains.annotations.NotNull;

public final class ReadRecordsStep implements Step {
    private final RecordReader recordReader;

    /**
     * @param recordReader reader bound to the chain of record checks
     */
    private ReadRecordsStep(@NotNull RecordReader recordReader) {
        this.recordReader = recordReader;
    }

    public ReadRecordsStep() {
        this(new RecordReader());
    }

    @Override
    public void invoke(Pipeline pipeline, Object value) {
        Step.DefaultImpls.invoke(this, pipeline, (TransactionContext) value);
    }

    @Override
    public void execute(@NotNull TransactionContext context) {
        context.bind(recordReader, new StepChain()
                .add(new ApplicationFileLocatorCheck())
                .add(new RecordDataCheck())
                .add(new DuplicateTagCheck()));
    }
}
