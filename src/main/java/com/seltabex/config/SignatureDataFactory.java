package com.seltabex.config;

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers;
import com.s.analysis.AnalysisFlags;
import com.s.chain.ChainContext;
import com.s.ed.Resolver;
import com.s.qualifiers.CardQualifiers;

/**
 * Builds a SignatureAndNoCvmData snapshot from the card qualifiers, the terminal qualifiers and
 * the terminal capabilities of the current chain.
 */
public final class SignatureDataFactory implements Resolver {
    @Override
    public final Object resolve(ChainContext chain) {
        CardQualifiers cardQualifiers = chain.dataSource().cardQualifiers();
        TerminalTransactionQualifiers qualifiers = chain.dataSource().qualifiers();
        // All seven arguments are booleans, so a swapped position still compiles. The order must
        // match the constructor's parameter list exactly.
        return new SignatureAndNoCvmData(
                /* isSignatureRequired = */cardQualifiers.isFirstSet(),
                /* isSignatureSupported = */qualifiers.isSignatureSupported(),
                /* isCvmFallbackToSignatureAllowed = */cardQualifiers.isSecondSet(),
                /* isCdCvmSupported = */qualifiers.isConsumerDeviceCvmSupported(),
                /* isCvmFallbackToNoCvmAllowed = */cardQualifiers.isSecondaryFirstSet(),
                /* isNoCvmRequired = */chain.getConfig().getTerminalConfiguration()
                .getCapabilities().isNoCvmRequired(),
                /* isCdCvmPerformed */
                cardQualifiers.cryptogramSource
                        .cryptogramIndex(AnalysisFlags.AnalysisField.FIFTH));
    }
}
