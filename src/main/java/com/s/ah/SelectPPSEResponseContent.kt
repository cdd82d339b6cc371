/*
 * Holds the parsed FCI template of a PPSE selection response, or null when there is none.
 */
package com.s.ah

import com.sdk.emv.FciTemplate
import com.sdk.emv.ProprietaryTemplateDataPpse

data class SelectPPSEResponseContent (@JvmField val fciTemplate: FciTemplate<ProprietaryTemplateDataPpse>?)
