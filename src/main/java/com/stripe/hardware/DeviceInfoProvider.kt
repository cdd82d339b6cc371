package com.stripe.hardware

/** Gives out what is known of the connected device; no caller names a member yet. */
interface DeviceInfoProvider
