package be.zallelin.kiosk.data

import android.content.Context
import be.zallelin.kiosk.KioskApp

/** Keeps the device token the server issued at pairing, in the app's private SharedPreferences. */
class DeviceTokenStore(app: KioskApp) {
    private val prefs = app.applicationContext.getSharedPreferences("kiosk_device", Context.MODE_PRIVATE)

    /** The bearer token for the kiosk API; null while unpaired. */
    var token: String?
        get() = prefs.getString("device_token", null)
        set(value) {
            prefs.edit().apply { if (value == null) remove("device_token") else putString("device_token", value) }.commit()
        }
}
