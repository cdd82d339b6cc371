package com.stripe.offlinemode.storage

import com.stripe.offlinemode.OfflineIpReaderStore
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions

/**
 * Converts this [OfflineRepository] to the [OfflineIpReaderStore] required by the ip discovery
 * code.
 *
 * The store returns the offline readers that are Android devices. If a location id is given,
 * only readers at that location are returned.
 */
@Suppress("RestrictedApi")
internal val OfflineRepository.ipReaderStore: OfflineIpReaderStore
    get() = OfflineIpReaderStore { locationId ->
        discoverOfflineReaderList().filter { reader ->
            with(DeviceTypeExtensions) { reader.deviceType.isAndroidDevice } &&
                (locationId == null || locationId == reader.location?.id)
        }
    }
