package com.stripe.jvmcore.httpcerts

import okhttp3.CertificatePinner

/**
 * The certificate pinner of the Tap to Pay client. The pins of the payment network's hosts are
 * not part of this build, so no host is pinned and the handshake's trust decides.
 */
object StripeCertificatePinner {
    val certificatePinner: CertificatePinner = CertificatePinner.DEFAULT
}
