package com.s.payment.billing;

import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.lorlatec.plan.ProcessingPlan;
import com.s.ed.Resolver;
import com.sdk.execution.StepNode;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Resolver that supplies the combination list from the pre-processing data already stored on the
 * context.
 */
public final class BillingListProvider implements Resolver<ProcessingPlan> {

    @Override
    public final ProcessingPlan resolve(StepNode<ProcessingPlan> dataSource) {
        List preProcessingIndicators = null;
        Dashboard dashboard = dataSource.processingData().preProcessingData;
        // Falls back to an empty list when there is no pre-processing data or its list is null, so
        // ProcessingPlan never receives null.
        if (dashboard == null || (preProcessingIndicators = dashboard.a) == null) {
            preProcessingIndicators = CollectionsKt.emptyList();
        }
        return new ProcessingPlan(preProcessingIndicators);
    }
}
