package com.stripe.stripeterminal.external.models

/**
 * A software update available for a reader.
 *
 * @property version the version the update installs.
 * @property requiredAt when the update becomes required, in epoch milliseconds.
 */
data class ReaderSoftwareUpdate(
    val version: String,
    val requiredAt: Long = 0,
) : java.io.Serializable
