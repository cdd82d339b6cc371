package com.stripe.stripeterminal.external.models

import kotlinx.serialization.Serializable

/**
 * Contains information about a QR code.
 */
@Serializable
data class QrCode internal constructor(
    /** The timestamp at which this QR code will expire */
    val expiresAt: Long,
    /** A URL to the PNG representation of the QR code */
    val imageUrlPng: String,
    /** A URL to the SVG representation of the QR code */
    val imageUrlSvg: String
) : java.io.Serializable
