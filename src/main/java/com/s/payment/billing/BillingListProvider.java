package com.s.payment.billing;

import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.s.combination.CombinationList;
import com.s.context.ProcessingContext;
import com.s.ed.Resolver;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Resolver that supplies the combination list from the pre-processing data already stored on the
 * context.
 */
public final class BillingListProvider implements Resolver {

    @Override
    public final Object resolve(ProcessingContext dataSource) {
        List preProcessingIndicators = null;
        Dashboard dashboard = dataSource.dataSource().preProcessingData;
        // Falls back to an empty list when there is no pre-processing data or its list is null, so
        // CombinationList never receives null.
        if (dashboard == null || (preProcessingIndicators = dashboard.a) == null) {
            preProcessingIndicators = CollectionsKt.emptyList();
        }
        return new CombinationList(preProcessingIndicators, (byte) 0);
    }
}
