package com.lorlatec.fci

import com.sdk.emv.ProprietaryTemplateDataPpse

/**
 * The proprietary template (A5) of the PPSE's FCI: the issuer discretionary data with the directory entries.
 */
typealias FciElement = ProprietaryTemplateDataPpse
