package com.talrolio.mpos.sdk.cardreader.config

import com.shared.util.ToStringHelper

/**
 * The terminal's configuration: its capabilities (9F33), country code and application version number.
 */
data class TerminalConfiguration(
        val capabilities: TerminalCapabilitiesQualifiers,
        /** The terminal country code (9F1A), as hex digits. */
        val countryCode: String? = null,
        /** The terminal's application version number (9F09), as hex digits. */
        val applicationVersionNumber: String = ""
) {
    override fun toString(): String = ToStringHelper.describe(this)
}
