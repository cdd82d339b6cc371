package com.gardatia.stages

import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.s.ck.OfflineDataAuthenticationData

/**
 * The issuer public key certificate (EMV Book 2, 5.3 and 6.3), recovered with the CA public key: it must be as
 * long as the CA key's modulus, have the issuer format (6A 02 .. BC), its hash over the certificate fields, the
 * issuer key's remainder and exponent, the PAN's leading digits as issuer identifier, not be expired and name the
 * RSA algorithm. The issuer public key it gives then recovers the ICC public key certificate. A failed check marks
 * CDA failed in the TVR and ends offline data authentication.
 */
class PreparationStep : Step {
    override fun execute(context: StepContext) {
        val data = context.data() as OfflineDataAuthenticationData
        val issuer = data.card
        val checks = listOf(issuer::hasValidLengths, issuer::isValid, { issuer.verify(ByteArray(0)) },
            issuer::verifyHashPrefix, issuer::isNotExpired, issuer::isFirstByteOne)
        if (checks.all { it() }) {
            data.dataBytes = issuer.sessionKey
            context.tryFinish()
        } else {
            context.processingData().j().markFailed()
            context.finish()
        }
    }
}
