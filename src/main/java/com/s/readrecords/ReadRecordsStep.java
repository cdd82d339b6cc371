/*
 * Acts as a rule that, when evaluated, runs a child step through its `RecordReader` with a chain
 * of three checks. In order they are the application file locator check, the record data check and
 * the duplicate tag check.
 */
package com.s.readrecords;

import com.gardatia.engine.Rule;
import com.gardatia.engine.RuleChain;
import com.gardatia.pipeline.Pipeline;
import com.s.recordchecks.ApplicationFileLocatorCheck;
import com.s.recordchecks.DuplicateTagCheck;
import com.s.recordchecks.RecordDataCheck;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class ReadRecordsStep implements Rule {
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
    public void process(Pipeline pipeline, Object value) {
        // `value` must be a `StepNode`, or the cast throws `ClassCastException`.
        Rule.Defaults.process(this, pipeline, (StepNode<?>) value);
    }

    @Override
    public void evaluate(@NotNull StepNode<?> context) {
        // The chain and its checks are created anew on each evaluation, so no check instance is
        // shared between runs.
        context.child(recordReader, new RuleChain()
                .add(new ApplicationFileLocatorCheck())
                .add(new RecordDataCheck())
                .add(new DuplicateTagCheck()));
    }
}
