package com.stripe.stripeterminal.internal.common.deviceinfo

/** The shared preferences that keep the device's UUID. Only its type is named. */
interface DeviceUuidSharedPrefsProvider
