/*
 * Builds TerminalActionAnalysisData from three objects taken from flow.processingData(), mapping
 * their bits and flags onto the fourteen constructor arguments by position.
 */
package com.gardatia.analysisdata;

import com.galvevik.verification.TerminalVerificationResults;
import com.s.carddata.AnalysisFlags;
import com.s.ed.Resolver;
import com.sdk.cvm.CardQualifiers;
import com.sdk.execution.StepNode;
import com.shared.bits.ByteInfo.AnalysisField;

public final class TerminalActionAnalysisDataResolver implements Resolver<TerminalActionAnalysisData> {

    @Override
    public TerminalActionAnalysisData resolve(StepNode<TerminalActionAnalysisData> flow) {
        final AnalysisFlags billingSettings = flow.processingData().n();
        final TerminalVerificationResults cdaResult = flow.processingData().j();
        final CardQualifiers odaIs = flow.processingData().k();

        // sixth is reused against three different bytes, odaIs.secondaryByte, cdaResult.flags and
        // cdaResult.fifthSetting, and each read feeds a different field; seventh is likewise read
        // from two bytes.
        AnalysisField sixth = AnalysisField.SIXTH;
        AnalysisField seventh = AnalysisField.SEVENTH;

        // Every argument is a positional boolean, so a swap still compiles; for example, the 12th
        // and 13th come from secondaryByte THIRD and FOURTH and become declineIfCardExpired and
        // processOnlineIfCardExpired.
        return new TerminalActionAnalysisData(
                billingSettings.neitherSeventhNorEighth,
                odaIs.isSixthSet(),
                cdaResult.offlineDataAuthenticationNotPerformed(),
                cdaResult.isThirdEnabled(),
                billingSettings.seventhNotEighth,
                odaIs.secondaryByte.isBitSet(sixth),
                odaIs.secondaryByte.isBitSet(seventh),
                cdaResult.fifthSetting.isBitSet(AnalysisField.FIFTH),
                cdaResult.cardAppearsOnExceptionFile(),
                cdaResult.flags.isBitSet(sixth),
                cdaResult.fifthSetting.isBitSet(seventh),
                odaIs.secondaryByte.isBitSet(AnalysisField.THIRD),
                odaIs.secondaryByte.isBitSet(AnalysisField.FOURTH),
                cdaResult.fifthSetting.isBitSet(sixth)
        );
    }

}
