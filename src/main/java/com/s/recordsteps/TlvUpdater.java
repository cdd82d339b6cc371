package com.s.recordsteps;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.s.callback.Callback;
import com.s.chain.Step;
import com.s.chain.StepContext;
import com.s.tags.TagEntry;
import com.s.tags.TagStore;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class TlvUpdater implements Step {
	@Override
	public void handle(Callback callback, Object input) {
		Step.DefaultImpls.handle(this, callback, (StepContext) input);
	}

	@Override
	public void run(@NotNull StepContext context) {
		DataStorage storage = context.dataSource().b;
		// Without a data storage nothing is updated, but the chain still advances.
		if (storage != null) {
			TagStore manager = context.dataSource().e();
			PdolUpdate pdol = storage.c;

			Iterator<Tlv> it = pdol.export$mpos_sdk_card_reader_offlineRegularRelease().iterator();
			while (it.hasNext()) {
				Tlv tlv = it.next();
				// Only tags already in the store are overwritten; exported tags the store lacks
				// are ignored.
				TagEntry tagData = manager.find(tlv.getTag());
				if (tagData != null) {
					tagData.content = tlv.getContent();
				}
			}
			// Runs only after every exported tag has been copied into the store.
			pdol.updatedTags$mpos_sdk_card_reader_offlineRegularRelease();
		}
		context.next();
	}
}
