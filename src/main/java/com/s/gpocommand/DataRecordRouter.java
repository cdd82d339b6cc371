package com.s.gpocommand;

import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.s.flow.FlowContext;
import com.s.flow.Step;

import org.jetbrains.annotations.NotNull;

public final class DataRecordRouter implements Step {

    @Override
    public final void execute(com.s.task.TaskRunner runner, Object obj) {
        Step.DefaultImpls.execute(this, runner, (FlowContext) obj);
    }

    @Override
    public final void run(@NotNull FlowContext context) {
        // Without b, or when its content is null, the standard command is built instead. The
        // choice is made afresh on every run.
        DataStorage data = context.getProcessingData().b;
        // Stored data with content selects the data storage variant of the command.
        ((data != null && data.a.getContent() != null) ? new StoredDataGpoCommand(context) : (GpoCommand) new StandardGpoCommand(context)).process();
    }
}
