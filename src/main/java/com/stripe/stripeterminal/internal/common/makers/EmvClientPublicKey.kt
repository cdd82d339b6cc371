/*
 * Holds a client public key with its server key hash and client certificates.
 */
package com.stripe.stripeterminal.internal.common.makers

internal data class EmvClientPublicKey(
    val clientPublicKey: String,
    val serverPublicKeyHash: String,
    val clientPublicCertificates: List<String>,
)
