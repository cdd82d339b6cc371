package com.s.tagchecks;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.s.core.Step;
import com.s.core.TransactionContext;
import com.s.pipeline.Pipeline;
import com.s.tagrules.TagCheckData;
import com.s.tagrules.TagConnector;
import com.s.tagrules.TagConnectors;
import com.s.tags.Tag;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Copies the data of every connector's tag from the processing data and fails on the first tag
 * that is missing, does not match or has no data.
 */
public final class TagDataCheck implements Step {
    private final List<TagConnector> connectors;

    /**
     * @param connectors connectors whose tags are filled from the processing data
     */
    private TagDataCheck(@NotNull List<TagConnector> connectors) {
        this.connectors = connectors;
    }

    public TagDataCheck() {
        this(TagConnectors.DEFAULT);
    }

    @Override
    public void invoke(Pipeline pipeline, Object value) {
        Step.DefaultImpls.invoke(this, pipeline, (TransactionContext) value);
    }

    @Override
    public void execute(@NotNull TransactionContext context) {
        TagCheckData nestedData = (TagCheckData) context.getData();

        for (TagConnector connector : connectors) {
            Tag tag = nestedData.tags.find(connector.tagId);
            Tlv dataSourceTag = context.dataSource().c(connector.tagId);
            byte[] rawData = dataSourceTag != null ? dataSourceTag.getContent() : null;

            if (tag != null && tag.tag != null && connector.matches(tag.tag.value) && rawData != null) {
                tag.data = rawData;
            } else {
                connector.matches(tag != null && tag.tag != null ? tag.tag.value : 0x00);
                context.onFailure();
                return;
            }
        }
        context.onSuccess();
    }
}
