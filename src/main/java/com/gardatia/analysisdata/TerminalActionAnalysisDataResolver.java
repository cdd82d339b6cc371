package com.gardatia.analysisdata;

import com.gardatia.bits.BitFlags.AnalysisField;
import com.gardatia.cryptogram.CryptogramInfo;
import com.gardatia.engine.FlowContext;
import com.s.ed.Resolver;
import com.gardatia.settings.KernelSettings;
import com.gardatia.verification.VerificationResults;

/**
 * Builds the analysis data from three processing-data sources.
 */
public final class TerminalActionAnalysisDataResolver implements Resolver<TerminalActionAnalysisData> {

    @Override
    public TerminalActionAnalysisData resolve(FlowContext flow) {
        final CryptogramInfo billingSettings = flow.processingData().n();
        final VerificationResults cdaResult = flow.processingData().j();
        final KernelSettings odaIs = flow.processingData().k();

        // The same field positions are read from different objects below, so SIXTH and SEVENTH
        // mean different flags depending on the source.
        AnalysisField sixth = AnalysisField.SIXTH;
        AnalysisField seventh = AnalysisField.SEVENTH;

        // Arguments must stay in constructor order. Each line maps to the field at the same
        // position in TerminalActionAnalysisData.
        return new TerminalActionAnalysisData(
                billingSettings.neitherSeventhNorEighth,
                odaIs.isSixthSet(),
                cdaResult.offlineDataAuthenticationNotPerformed(),
                cdaResult.isThirdEnabled(),
                billingSettings.isTc,
                odaIs.options.isSet(sixth),
                odaIs.options.isSet(seventh),
                cdaResult.fifthSetting.isSet(AnalysisField.FIFTH),
                cdaResult.cardAppearsOnExceptionFile(),
                cdaResult.flags.isSet(sixth),
                cdaResult.fifthSetting.isSet(seventh),
                odaIs.options.isSet(AnalysisField.THIRD),
                odaIs.options.isSet(AnalysisField.FOURTH),
                cdaResult.fifthSetting.isSet(sixth)
        );
    }

}
