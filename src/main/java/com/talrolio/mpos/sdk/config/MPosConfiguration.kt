/*
 * Wraps a ReaderConfiguration in a data class whose toString goes through ToStringHelper.
 */
package com.talrolio.mpos.sdk.config

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration
import com.shared.util.ToStringHelper

data class MPosConfiguration(
        val readerConfiguration: ReaderConfiguration
) {
    override fun toString(): String = ToStringHelper.describe(this)
}
