/*
 * Picks the GPO command variant for the current step from the data storage record in the
 * processing data, then runs it at once through process.
 */
package com.s.gpocommand;

import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class DataRecordRouter implements Rule {

    @Override
    public final void process(Pipeline pipeline, Object obj) {
        Rule.Defaults.process(this, pipeline, (StepNode<?>) obj);
    }

    @Override
    public final void evaluate(@NotNull StepNode<?> context) {
        // A null record and a record whose element has null content both fall back to
        // StandardGpoCommand.
        DataStorage data = context.processingData().b;
        // Stored data with content selects the data storage variant of the command.
        ((data != null && data.a.getContent() != null) ? new StoredDataGpoCommand(context) : (GpoCommand) new StandardGpoCommand(context)).process();
    }
}
