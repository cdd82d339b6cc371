package com.talrolio.mpos.sdk.cardreader.config

import com.shared.util.ToStringHelper

/**
 * The terminal's configuration: its capabilities (9F33).
 */
data class TerminalConfiguration(
        val capabilities: TerminalCapabilitiesQualifiers
) {
    override fun toString(): String = ToStringHelper.describe(this)
}
