package com.stripe.stripeterminal.internal.common.deviceinfo

/** Tells about the device's tap-to-pay hardware. Only its type is named. */
interface TtpHardwareProvider
