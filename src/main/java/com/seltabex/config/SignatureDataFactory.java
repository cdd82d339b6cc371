/*
 * Builds a SignatureAndNoCvmData for a step node from three sources: the card qualifiers from
 * processingData().k(), the terminal transaction qualifiers from processingData().l(), and the
 * no-CVM-required capability in the terminal configuration. resolve() makes a new object on each
 * call and does not store it.
 */
package com.seltabex.config;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.s.ed.Resolver;
import com.sdk.cvm.CardQualifiers;
import com.sdk.execution.StepNode;

public final class SignatureDataFactory implements Resolver {
    @Override
    public final Object resolve(StepNode chain) {
        CardQualifiers cardQualifiers = chain.processingData().k();
        TerminalTransactionQualifiers qualifiers = chain.processingData().l();
        // The argument order must match the constructor's parameter order; the inline labels name
        // the flag that each qualifier bit fills.
        return new SignatureAndNoCvmData(
                /* isSignatureRequired = */cardQualifiers.isSeventhPrimarySet(),
                /* isSignatureSupported = */qualifiers.isSignatureSupported(),
                /* isCvmFallbackToSignatureAllowed = */cardQualifiers.isSecondSecondarySet(),
                /* isCdCvmSupported = */qualifiers.isConsumerDeviceCvmSupported(),
                /* isCvmFallbackToNoCvmAllowed = */cardQualifiers.isSecondaryFirstSet(),
                /* isNoCvmRequired = */chain.getConfig().getTerminalConfiguration()
                .getCapabilities().isNoCvmRequired(),
                /* isCdCvmPerformed */
                cardQualifiers.isEighthSecondarySet());
    }
}
