package com.s.readrecords;

import com.s.afl.AflData;
import com.s.ed.Resolver;
import com.sdk.execution.StepNode;
import com.sdk.gpo.GetProcessingOptionsResponse;
import com.sdk.gpo.GetProcessingOptionsResult;
import com.talrolio.mpos.sdk.core.emv.tlv.Billing;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * What the record checks start from: the AFL of the card's GET PROCESSING OPTIONS answer (none when
 * the card gave no answer or no AFL) and no records read yet.
 */
public final class RecordReader implements Resolver<AflData> {
    @Override
    public AflData resolve(@NotNull StepNode<AflData> task) {
        AflData data = new AflData(new ArrayList<>());
        GetProcessingOptionsResponse response = task.processingData().k;
        GetProcessingOptionsResult options = response != null ? response.getParsedData() : null;
        List<Tlv> tlvs = options != null ? options.getTlvList() : null;
        if (tlvs != null) {
            for (Tlv tlv : tlvs) {
                if (tlv.getTag().equals(Billing.APPLICATION_FILE_LOCATOR_AFL.Billing())) {
                    data.fallbackTlv = tlv;
                }
            }
        }
        return data;
    }
}
