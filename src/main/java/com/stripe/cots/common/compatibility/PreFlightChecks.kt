package com.stripe.cots.common.compatibility

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import com.stripe.core.device.SdkInt
import com.stripe.cots.common.TtpDeviceCompatibilityError
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * The checks that tell whether this device can take taps: its Android version, its processor,
 * whether it is rooted, and whether it keeps keys in secure hardware. The key is made once, in
 * [appScope], from [initialize] on.
 */
class PreFlightChecks(
    private val applicationContext: Context,
    private val appScope: CoroutineScope,
    private val rootBeer: RootBeer,
    private val sdkInt: SdkInt,
    private val supportedAbis: List<String>,
    private val keyGenerator: PreFlightKeyGenerator,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
) {
    private val preFlightKey: Deferred<PreFlightResult> =
        appScope.async(start = CoroutineStart.LAZY) { keyGenerator.generatePreFlightKey() }

    /** The checks in the order they are run; each gives its error, or null when it passes. */
    private val checks = List(CHECK_COUNT) { PreFlightCheckFunction(this, it) }

    /** Starts making the pre-flight key. */
    fun initialize() {
        preFlightKey.start()
    }

    /** The first check that fails, or null when the device can take taps. */
    @Throws(InterruptedException::class)
    fun checkDeviceCompatibility(): TtpDeviceCompatibilityError? =
        checks.firstNotNullOfOrNull { it.invoke() as TtpDeviceCompatibilityError? }
            ?.also { logger.w("Device is not compatible with tap to pay", "error" to it) }

    companion object {
        private const val CHECK_COUNT = 4

        /** Android 13 (API 33) is the oldest version tap to pay runs on. */
        private const val MIN_SDK = 33

        /** The processor architectures the tap-to-pay kernels are built for. */
        private val SUPPORTED_ABIS = setOf("arm64-v8a")

        @JvmStatic
        fun evaluateFirstCheck(checks: PreFlightChecks): TtpDeviceCompatibilityError? =
            TtpDeviceCompatibilityError.UnsupportedAndroidVersion.takeUnless { checks.sdkInt.isAtLeast(MIN_SDK) }

        @JvmStatic
        fun evaluateSecondCheck(checks: PreFlightChecks): TtpDeviceCompatibilityError? =
            TtpDeviceCompatibilityError.UnsupportedProcessor.takeUnless { checks.supportedAbis.any { it in SUPPORTED_ABIS } }

        @JvmStatic
        fun evaluateThirdCheck(checks: PreFlightChecks): TtpDeviceCompatibilityError? =
            TtpDeviceCompatibilityError.RootedDevice.takeIf { checks.rootBeer.isRooted() }

        @JvmStatic
        fun evaluateFourthCheck(checks: PreFlightChecks): TtpDeviceCompatibilityError? =
            when (val result = runBlocking { checks.preFlightKey.await() }) {
                is PreFlightResult.GeneratedKey ->
                    TtpDeviceCompatibilityError.UntrustedHardware.takeUnless { result.isInsideSecureHardware }
                PreFlightResult.Incompatible -> TtpDeviceCompatibilityError.UntrustedHardware
                is PreFlightResult.KeyGenerationFailed -> {
                    checks.logger.e("Pre-flight key generation failed", result.throwable)
                    TtpDeviceCompatibilityError.MissingKeyCertificates
                }
            }
    }
}
