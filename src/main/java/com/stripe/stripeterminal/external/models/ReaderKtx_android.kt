/*
 * Builds a COTSHardware description of the running Android device from its Build model and
 * manufacturer, with the OS set to Android.
 */
package com.stripe.stripeterminal.external.models

import android.os.Build
import com.stripe.proto.model.common.COTSHardware
import com.stripe.proto.model.common.MobileOS

internal fun ttpHardware() = Build.MANUFACTURER.let { manuf ->
    COTSHardware(
        model = Build.MODEL,
        manufacturer = manuf,
        mobile_os = MobileOS.ANDROID,
    )
}
