/*
 * Builds the SelectionData for the current application from the stored select-application response
 * and the current card candidate. When the response or its FCI template is absent it returns an
 * empty SelectionData. Otherwise it gathers the DF name, the proprietary template, its issuer data
 * TLV, the PDOL and the partial AID flag.
 */
package com.s.selection;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.emv.FciTemplate;
import com.sdk.emv.FciIssuerDataSelect;
import com.sdk.emv.TemplateSelect;
import com.lorlatec.selection.SelectionData;
import com.sdk.execution.StepNode;
import com.s.ed.Resolver;
import com.sdk.select.SelectApplicationResponse;

import emv.candidate.CardCandidate;

public final class SelectionDataFactory implements Resolver {

    @Override
    public final Object resolve(StepNode context) {
        SelectApplicationResponse response = context.processingData().j;
        if (response != null) {
            FciTemplate<TemplateSelect> template = response.getContent();
            if (template != null) {
                Tlv dfName = template.getDfName();

                Object proprietaryTemplate = template.getFciProprietaryTemplate();

                // The cast throws ClassCastException if the proprietary template is some other
                // type; a null template passes through and makes both lookups below null.
                TemplateSelect templateSelect = (TemplateSelect) proprietaryTemplate;

                FciIssuerDataSelect issuerData;
                Tlv issuerContent = (templateSelect != null && (issuerData = templateSelect.getIssuerDataSelect()) != null) ? issuerData.getIssuerDataTlv() : null;
                // DirectoryParser puts the PDOL in TemplateSelect's second slot (named applicationLabel).
                Tlv pdol = templateSelect != null ? templateSelect.getApplicationLabel() : null;

                // Missing AID settings count as no partial AID support.
                CardCandidate settings = context.processingData().candidateList.current;
                boolean supportsPartialAid = settings != null ? settings.getSupportsPartialAid() : false;

                return new SelectionData(
                        dfName,
                        templateSelect,
                        issuerContent,
                        pdol,
                        supportsPartialAid
                );
            }
        }
        // Reached whenever j or its content is null.
        return new SelectionData();
    }
}
