/*
 * Gathers verification inputs for one step context into a CdCvmMobileOnlyData. It takes the CCV
 * results from CcvData, two fallback flags from the secondary byte of CardQualifiers, the
 * signature and CVM-required flags from TerminalTransactionQualifiers, and no-CVM-required from
 * the terminal capabilities.
 */
package com.s.cvm.result;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.talrolio.mpos.sdk.transaction.processing.ProcessingData;
import com.sdk.cvm.CardQualifiers;
import com.sdk.cvm.CcvData;
import com.s.ed.Resolver;
import com.sdk.execution.StepNode;

public final class CdCvmMobileOnlyDataResolver implements Resolver {
    @Override // com.s.ed.Resolver
    public final Object resolve(StepNode context) {
        ProcessingData data = context.processingData();
        CcvData ccvData = data.getCcvData();
        CardQualifiers cardQualifiers = context.processingData().k();
        TerminalTransactionQualifiers qualifiers = context.processingData().l();
        // The argument order must follow the constructor's field order, because every parameter is
        // a plain boolean.
        return new CdCvmMobileOnlyData(ccvData.ccvPerformedAndFailed, ccvData.ccvPerformed, cardQualifiers.isSecondSecondarySet(), qualifiers.isSignatureSupported(), cardQualifiers.isSecondaryFirstSet(), context.getConfig().getTerminalConfiguration().getCapabilities().isNoCvmRequired(), qualifiers.isCvmRequired());
    }
}
