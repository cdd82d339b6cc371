package com.stripe.core.bbpos.mappers

/**
 * The reader's device information that the BBPOS listener wrapper and controller share. No caller
 * reads or writes it yet.
 */
class DeviceInfoCache
