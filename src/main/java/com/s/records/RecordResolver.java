package com.s.records;

import emv.candidate.CardCandidate;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate;
import com.s.ed.Resolver;
import com.s.chain.StepContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecordResolver implements Resolver {

	@Override
	public Object resolve(StepContext context) {
		CardCandidate c = context.dataSource().h.c;

		List<RecordBatch.Payload> payloadFetchers;
		Iterable<byte[]> list;
		// A missing candidate or tag list gives an empty batch instead of failing.
		if (c != null && (list = c.tags) != null) {
			int collectionSizeOrDefault = CollectionsKt.q(list);
			payloadFetchers = new ArrayList<>(collectionSizeOrDefault);

			Iterator<byte[]> it = list.iterator();
			while (it.hasNext()) {
				// Each tag array becomes one payload, in list order.
				payloadFetchers.add(new RecordBatch.Payload(it.next()));
			}
		} else {
			payloadFetchers = CollectionsKt.emptyList();
		}

		RecordBatch recordBatch = new RecordBatch(payloadFetchers);
		// PDOL data is built from the tag store's TLV list as it stands when resolve runs.
		List<Tlv> pdolTlvList = context.dataSource().e().toTlvList();
		PdolUpdate pdolData = new PdolUpdate(pdolTlvList);
		return new RecordInput(recordBatch, pdolData);
	}
}
