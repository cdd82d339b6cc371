package com.stripe.device

/** Holds what is known of the connected reader device; no caller names a member yet. */
interface DeviceInfoRepository
