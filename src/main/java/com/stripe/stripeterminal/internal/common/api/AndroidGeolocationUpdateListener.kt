package com.stripe.stripeterminal.internal.common.api

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

/**
 * Keeps the device's last known location, read when listening starts, where the application may
 * read locations.
 */
internal class AndroidGeolocationUpdateListener(
    private val context: Context,
    private val locationManager: LocationManager,
) : GeolocationUpdateListener {
    @Volatile
    var lastLocation: Location? = null
        private set

    override fun startListening() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER) ?: lastLocation
        }
    }
}
