/*
 * Builds the CvmState that the CVM steps read, passing the processing data's l(), k(), i() and j()
 * results in that order.
 */
package com.sdk.cvm;

import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.s.ed.Resolver;
import com.sdk.execution.StepNode;

public final class CvmStateResolver implements Resolver {
    @Override // com.s.ed.Resolver
    public final Object resolve(StepNode context) {
        ProcessingData data = context.processingData();
        return new CvmState(data.l(), data.k(), data.i(), data.j());
    }
}
