/*
 * Identifies a reader by its device type and serial number, with value equality.
 */
package com.stripe.stripeterminal.internal.common.resourcerepository

import com.stripe.stripeterminal.external.models.DeviceType

data class ReaderDescriptor(
    val deviceType: DeviceType,
    val serialNumber: String
)
