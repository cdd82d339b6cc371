/*
 * Builds the ReadDataStorageData input for the record sub-chain. Each TLV tag of the current card
 * candidate becomes a RecordBatch payload holding its encoded bytes. The TLV list from
 * processingData().e() becomes a PdolUpdate, and both are returned together.
 */
package com.s.records;

import emv.candidate.CardCandidate;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.external.readdatarecord.PdolUpdate;
import com.s.do_.ReadDataStorageData;
import com.s.ed.Resolver;
import com.sdk.execution.StepNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecordResolver implements Resolver<ReadDataStorageData> {

	@Override
	public ReadDataStorageData resolve(StepNode<ReadDataStorageData> context) {
		CardCandidate c = context.processingData().candidateList.current;

		List<RecordBatch.Payload> payloadFetchers;
		Iterable<Tlv> list;
		// A missing candidate or a null tag list yields an empty batch instead of an error.
		if (c != null && (list = c.getTags()) != null) {
			// Presizes the list to the iterable's size when it is a collection, and to 10
			// otherwise.
			int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(list, 10);
			payloadFetchers = new ArrayList<>(collectionSizeOrDefault);

			Iterator<Tlv> it = list.iterator();
			while (it.hasNext()) {
				payloadFetchers.add(new RecordBatch.Payload(it.next().toByteArray()));
			}
		} else {
			payloadFetchers = CollectionsKt.emptyList();
		}

		RecordBatch recordBatch = new RecordBatch(payloadFetchers);
		// This call has no null guard, unlike the tag lookup, so e() must return a tag store here.
		List<Tlv> pdolTlvList = context.processingData().e().toTlvList();
		PdolUpdate pdolData = new PdolUpdate(pdolTlvList);
		return new ReadDataStorageData(recordBatch, pdolData);
	}
}
