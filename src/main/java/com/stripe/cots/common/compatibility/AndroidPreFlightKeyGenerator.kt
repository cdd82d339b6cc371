/*
 * Generates an EC secp256r1 key pair under the alias "preflight" in the Android Keystore and
 * reports whether the resulting private key sits in secure hardware. generatePreFlightKey reads
 * the keystore feature version for logging and builds a key spec whose purposes and StrongBox flag
 * depend on API level and strongBoxEnforcement. It then generates the pair and reads the private
 * key's KeyInfo back through the keystore KeyFactory. Any exception along the way becomes a
 * KeyGenerationFailed result instead of propagating.
 */
package com.stripe.cots.common.compatibility

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import com.stripe.core.device.SdkInt
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

class AndroidPreFlightKeyGenerator(
    private val context: Context,
    private val sdkInt: SdkInt,
    private val strongBoxEnforcement: StrongBoxEnforcement,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) : PreFlightKeyGenerator {
    override suspend fun generatePreFlightKey(): PreFlightResult {
        return runCatching {
            val features = context.packageManager.systemAvailableFeatures ?: arrayOf()
            val keystoreVersion =
                when {
                    // On API 31+ this is the version of the hardware_keystore system feature.
                    // Below 31, or when that feature is absent, it is 0, and it is only used in
                    // the log line.
                    sdkInt.isAtLeast(31) -> {
                        features
                            .firstOrNull { it.name == "android.hardware.hardware_keystore" }
                            ?.version ?: 0
                    }
                    else -> 0
                }

            logger.d(
                "Generating preflight key",
                "keystoreVersion" to keystoreVersion,
                "apiLevel" to sdkInt.value,
            )
            val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
            val generatedKeys = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")
            val purposes =
                if (sdkInt.isAtLeast(31)) {
                    // Key agreement is only added on API 31+, so older devices get sign and verify
                    // only.
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY or
                        KeyProperties.PURPOSE_AGREE_KEY
                } else {
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                }

            val builder =
                KeyGenParameterSpec
                    .Builder("preflight", purposes)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setAttestationChallenge("preflight".toByteArray())
                    .setKeySize(256)

            // StrongBox backing is requested only when enforcement demands it; otherwise the
            // keystore chooses where the key lives.
            if (strongBoxEnforcement.requiresStrongBox()) {
                builder.setIsStrongBoxBacked(true)
            }

            keyPairGenerator.initialize(builder.build())
            val keySpec =
                generatedKeys.getKeySpec(
                    keyPairGenerator.genKeyPair().private,
                    KeyInfo::class.java,
                )
            // A null keySpec throws inside runCatching and therefore also ends as
            // KeyGenerationFailed.
            PreFlightResult.GeneratedKey(isInsideSecureHardware = keySpec!!.isSecuredByHardware())
        }.recover {
            PreFlightResult.KeyGenerationFailed(it)
        }.getOrThrow()
    }

    private fun KeyInfo.isSecuredByHardware(): Boolean {
        return if (sdkInt.isAtLeast(31)) {
            // We want to consider either a secure or a tee enforced security level to result in true
            securityLevel in
                listOf(
                    KeyProperties.SECURITY_LEVEL_STRONGBOX,
                    KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT,
                )
        } else {
            // Below API 31, securityLevel is not consulted and this boolean from KeyInfo decides
            // the result alone.
            isInsideSecureHardware
        }
    }

    companion object
}
