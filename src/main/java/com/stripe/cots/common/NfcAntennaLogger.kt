package com.stripe.cots.common

import android.content.Context
import com.stripe.core.device.SdkInt
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult

/**
 * Logs this device's NFC antenna for the tap-to-pay adapter, for the Android version [sdkInt] it
 * runs on; the adapter holds it, nothing is logged through it yet.
 */
class NfcAntennaLogger(
    private val applicationContext: Context,
    private val sdkInt: SdkInt,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
)
