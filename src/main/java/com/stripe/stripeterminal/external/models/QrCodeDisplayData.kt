package com.stripe.stripeterminal.external.models

/**
 * A model representing QR code display data for the UI.
 *
 * @property paymentMethodType The payment method type this QR code is for
 * @property qrCodeImageUrlPng URL to the PNG representation of the QR code
 * @property qrCodeImageUrlSvg Optional URL to the SVG representation of the QR code
 * @property expiresAtMs Timestamp in milliseconds when this QR code expires
 */
data class QrCodeDisplayData(
    val paymentMethodType: PaymentMethodType,
    val qrCodeImageUrlPng: String,
    val qrCodeImageUrlSvg: String?,
    val expiresAtMs: Long
)
