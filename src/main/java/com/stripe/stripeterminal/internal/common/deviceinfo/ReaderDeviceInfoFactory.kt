package com.stripe.stripeterminal.internal.common.deviceinfo

/** Builds the device information of a reader. Only its type is named. */
interface ReaderDeviceInfoFactory
