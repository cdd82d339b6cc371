/*
 * A sealed hierarchy, so a when over it can be exhaustive without an else branch; the five
 * integrity findings share the nested DeviceTampered parent, so one branch can match all of them.
 */
package com.stripe.cots.common

/**
 * Why the tap-to-pay device attestation failed.
 */
sealed class TtpAttestationError {
    /**
     * Each case is a data object: a singleton with value equality and a toString that prints its
     * name.
     */
    data object EmulatorDetected : TtpAttestationError()

    data object DeveloperOptionsDetected : TtpAttestationError()

    /** The app or the device was tampered with. */
    sealed class DeviceTampered : TtpAttestationError() {
        data object GeneralViolationDetected : DeviceTampered()

        data object RootingDetected : DeviceTampered()

        data object PtraceDetected : DeviceTampered()

        data object HookingDetected : DeviceTampered()

        data object ClassTamperingDetected : DeviceTampered()
    }

    data object ApiConnectionError : TtpAttestationError()

    data object ServerError : TtpAttestationError()

    data object ApiResponseDecoding : TtpAttestationError()

    data object SessionExpired : TtpAttestationError()

    data object Unexpected : TtpAttestationError()

    data object MonitoringNotActive : TtpAttestationError()
}
