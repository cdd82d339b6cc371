/*
 * Assessment that reports whether a CryptogramTypeCheck and an IccDynamicData return the same
 * version.
 */
package com.s.terminal.assess;

import com.s.assessment.Assessment;
import com.s.icc.IccDynamicData;
import com.gardatia.kernel.CryptogramTypeCheck;
import com.s.logging.Logger;

/**
 * Checks that the cryptogram type check reports the same version as the ICC Dynamic Data.
 */
public final class ValueEqualityCheck implements Assessment {
    private Logger tracer=Logger.create("ContactlessReaderSdk::core", "As","3.0.6");

    private CryptogramTypeCheck cryptogramType;

    private IccDynamicData dynamicData;

    public ValueEqualityCheck(CryptogramTypeCheck cardSupportCryptogram, IccDynamicData cvmSupportModel) {
        this.cryptogramType = cardSupportCryptogram;
        this.dynamicData =cvmSupportModel;
    }


    private Boolean check() {
        cryptogramType.getVersion();
        dynamicData.getVersion();
        // With IccDynamicDataAssembler as the dynamic data, its version is the version byte masked
        // with 0xC0, so only the two top bits take part in this comparison.
        return cryptogramType.getVersion() ==dynamicData.getVersion();
    }

    @Override
    public final Object performAssessment() {
        return check();}
}
