/*
 * Copies exported PDOL TLV values back into the tag store. For each exported TLV whose tag the
 * store already holds, the entry's content is replaced. It then calls updatedTags and tries to
 * finish the node.
 */
package com.s.recordsteps;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.s.tags.TagEntry;
import com.s.tags.TagStore;
import com.sdk.execution.StepNode;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class TlvUpdater implements Rule {
	@Override
	public void process(Pipeline pipeline, Object input) {
		Rule.Defaults.process(this, pipeline, (StepNode<?>) input);
	}

	@Override
	public void evaluate(@NotNull StepNode<?> context) {
		DataStorage storage = context.processingData().b;
		// Without data storage nothing is copied, but the node still tries to finish.
		if (storage != null) {
			TagStore manager = context.processingData().e();
			PdolUpdate pdol = storage.c;

			Iterator<Tlv> it = pdol.export().iterator();
			while (it.hasNext()) {
				Tlv tlv = it.next();
				TagEntry tagData = manager.find(tlv.getTag());
				// Tags not found in the store are skipped, not added.
				if (tagData != null) {
					tagData.content = tlv.getContent();
				}
			}
			pdol.updatedTags();
		}
		context.tryFinish();
	}
}
