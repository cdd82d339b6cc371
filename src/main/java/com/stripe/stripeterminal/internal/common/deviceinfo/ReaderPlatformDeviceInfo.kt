package com.stripe.stripeterminal.internal.common.deviceinfo

/** The device information of the platform the reader runs on. Only its type is named. */
interface ReaderPlatformDeviceInfo
