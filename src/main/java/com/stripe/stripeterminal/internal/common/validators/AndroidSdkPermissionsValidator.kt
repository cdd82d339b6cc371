/*
 * Checks that the Android runtime permissions needed for reader discovery or location-dependent
 * operations are granted. A missing permission throws a TerminalException with a specific error
 * code. Discovery chooses its check by the configuration's subtype, while
 * validateLocationBeforeOperation runs the location check on its own.
 */
package com.stripe.stripeterminal.internal.common.validators

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

internal class AndroidSdkPermissionsValidator(private val context: Context) :
    PermissionsValidator {

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun validateBluetoothPermissions() {
        // Below Android 12 (API 31) these two permissions are not runtime permissions, so no check
        // runs and Bluetooth discovery passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Both permissions are required; lacking either one throws
            // BLUETOOTH_PERMISSION_DENIED.
            if (!isGranted(Manifest.permission.BLUETOOTH_CONNECT) || !isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                throw TerminalException(
                    TerminalErrorCode.BLUETOOTH_PERMISSION_DENIED,
                    "You must request bluetooth permissions before discovering Bluetooth readers"
                )
            }
        }
    }

    private fun validateLocationPermissions() {
        // Only coarse location is checked; if it is not granted, the call throws with
        // LOCATION_SERVICES_DISABLED.
        if (!isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            throw TerminalException(
                TerminalErrorCode.LOCATION_SERVICES_DISABLED,
                "You must request location permissions before discovering readers"
            )
        }
    }

    override fun validateForDiscoveryConfiguration(configuration: DiscoveryConfiguration) {
        // Only Bluetooth discovery needs a permission here; USB, apps-on-devices, internet,
        // tap-to-pay and embedded configurations return without a check.
        when (configuration) {
            is DiscoveryConfiguration.BluetoothDiscoveryConfiguration -> {
                validateBluetoothPermissions()
            }
            is DiscoveryConfiguration.UsbDiscoveryConfiguration,
            is DiscoveryConfiguration.AppsOnDevicesDiscoveryConfiguration,
            is DiscoveryConfiguration.InternetDiscoveryConfiguration,
            is DiscoveryConfiguration.TapToPayDiscoveryConfiguration -> {
            }

            is DiscoveryConfiguration.EmbeddedDiscoveryConfiguration -> {
            }
        }
    }

    override fun validateLocationBeforeOperation() {
        validateLocationPermissions()
    }
}
