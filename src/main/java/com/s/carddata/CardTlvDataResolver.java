/*
 * Builds the ProcessingTlvs record for the card-data checks by keeping only selected tags from the
 * parsed GPO response. resolve reads the response in the processing data's k field, falls back to
 * an empty list when any link is missing, and filters that list against a fixed tag list. The
 * result pairs the filtered list with the same ProcessingData.
 */
package com.s.carddata;

import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.ed.Resolver;
import com.gardatia.records.ProcessingTlvs;
import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResponse;
import com.sdk.gpo.GetProcessingOptionsResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CardTlvDataResolver implements Resolver {
    /**
     * Tags kept from the GPO response; any other tag is dropped. The AFL, application cryptogram
     * and signed dynamic data checks that run later look their tags up in this filtered set.
     */
    private final List<String> requiredTagsList = CollectionsKt.listOf(Billing.CRYPTOGRAM_INFORMATION_DATA.Billing(),
                                                                       Billing.APPLICATION_CRYPTOGRAM.Billing(),
                                                                       Billing.APPLICATION_FILE_LOCATOR_AFL.Billing(),
                                                                       Billing.SIGNED_DYNAMIC_APPLICATION_DATA.Billing(), Billing.OFFLINE_BALANCE_FOR_D_PAS.Billing(),
                                                                       Billing.TRACK_2_EQUIVALENT_DATA.Billing(),
                                                                       Billing.APPLICATION_PRIMARY_ACCOUNT_NUMBER_PAN_SEQUENCE_NUMBER.Billing(),
                                                                       Billing.APPLICATION_EFFECTIVE_DATE.Billing(),
                                                                       Billing.APPLICATION_VERSION_NUMBER_CARD.Billing(), Billing.PAYMENT_ACCOUNT_REFERENCE.Billing());

    /**
     * Keeps input order and any duplicate tags; matching uses exact tag strings through
     * List.contains.
     */
    private static List<Tlv> filterByTags(List<Tlv> gpoResponse, List<String> requiredTagsList) {
        List<Tlv> filtered = new ArrayList<>();
        for (Tlv tlv : gpoResponse) {
            if (requiredTagsList.contains(tlv.getTag())) {
                filtered.add(tlv);
            }
        }
        return filtered;
    }

    @Override
    public final Object resolve(StepNode context) {
        GetProcessingOptionsResponse cardResponse = context.processingData().k;
        GetProcessingOptionsResult parsedResponse;
        List<Tlv> gpoResponse;
        // Each null link (no response, no parsed data or no TLV list) yields an empty list, so the
        // result is a ProcessingTlvs with no entries rather than an error.
        if (cardResponse == null || (parsedResponse = cardResponse.getParsedData()) == null
                || (gpoResponse = parsedResponse.getTlvList()) == null) {
            gpoResponse = CollectionsKt.emptyList();
        }
        List<Tlv> filtered = filterByTags(gpoResponse, requiredTagsList);
        ProcessingData data = context.processingData();
        return new ProcessingTlvs(data, filtered);
    }
}
