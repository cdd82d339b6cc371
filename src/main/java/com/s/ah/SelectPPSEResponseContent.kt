package com.s.ah

import com.lorlatec.fci.FciElement
import com.sdk.emv.FciTemplate

/**
 * The FCI template is nullable, so readers must check it before use.
 */
data class SelectPPSEResponseContent (@JvmField val fciTemplate: FciTemplate<FciElement>?)
