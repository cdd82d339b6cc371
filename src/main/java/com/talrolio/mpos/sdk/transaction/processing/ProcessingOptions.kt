/*
 * Mutable holder of processing flags and optional terminal transaction qualifiers. As a data class
 * with var properties, its equals and hashCode follow the current values, and the generated copy()
 * reuses the same qualifiers instance. toString is routed to ToStringHelper.describe rather than
 * the generated form.
 */
package com.talrolio.mpos.sdk.transaction.processing

import com.talrolio.mpos.sdk.cardreader.config.TerminalTransactionQualifiers
import com.shared.util.ToStringHelper

data class ProcessingOptions(
    var qualifiers: TerminalTransactionQualifiers? = null,
    var contactlessEnabled: Boolean = false,
    var onlineCapable: Boolean = false,
    var signatureRequired: Boolean = false,
    var pinRequired: Boolean = false,
    var cvmRequired: Boolean = false
) {
    // Copy that also duplicates the qualifiers.
    fun deepCopy() = ProcessingOptions(
        qualifiers = this.qualifiers?.copy(),
        contactlessEnabled = this.contactlessEnabled,
        onlineCapable = this.onlineCapable,
        signatureRequired = this.signatureRequired,
        pinRequired = this.pinRequired,
        cvmRequired = this.cvmRequired
    )

    override fun toString(): String = ToStringHelper.describe(this)
}
