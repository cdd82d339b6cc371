/*
 * Builds a SelectionData from the select-application response in the processing data. It takes the
 * DF name, proprietary template, issuer data content and PDOL from the FCI template, and adds the
 * partial-AID flag from AID settings. With no response or no FCI template, it returns an empty
 * SelectionData.
 */
package com.s.selection;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.sdk.emv.FciTemplate;
import com.s.fci.IssuerDataTemplate;
import com.sdk.emv.TemplateSelect;
import com.s.flow.FlowContext;
import com.s.ed.Resolver;
import com.sdk.select.SelectApplicationResponse;
import com.s.template.Template;

import config.AidSettings;

public final class SelectionDataFactory implements Resolver {

    @Override
    public final Object resolve(FlowContext context) {
        SelectApplicationResponse response = context.getProcessingData().j;
        if (response != null) {
            FciTemplate template = response.fciTemplate;
            if (template != null) {
                Tlv dfName = template.dfName;

                Template proprietaryTemplate = template.proprietaryTemplate;

                // The proprietary template must be a TemplateSelect or null, since any other
                // Template type makes the cast throw.
                TemplateSelect templateSelect = (TemplateSelect) proprietaryTemplate;

                IssuerDataTemplate issuerData;
                // Issuer content is null when either the template or its issuer data is absent.
                Tlv issuerContent = (templateSelect != null && (issuerData = templateSelect.issuerData) != null) ? issuerData.content : null;
                Tlv pdol = templateSelect != null ? templateSelect.pdol : null;

                // Missing AID settings count as no partial AID support.
                AidSettings settings = context.getProcessingData().h.c;
                boolean supportsPartialAid = settings != null ? settings.supportsPartialAid : false;

                return new SelectionData(
                        dfName,
                        templateSelect,
                        issuerContent,
                        pdol,
                        supportsPartialAid
                );
            }
        }
        return new SelectionData();
    }
}
