package com.stripe.stripeterminal.internal.common.makers

import com.stripe.hardware.reactive.ReaderInfo
import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.ExpandableLocation
import com.stripe.stripeterminal.external.models.Location
import com.stripe.stripeterminal.external.models.LocationStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.ReaderConnection

/**
 * Stateless mapper from the hardware-level ReaderInfo to the public Reader model. Identity,
 * location, connection and network fields come only from the caller. Every battery, version,
 * key-profile and keyset field comes only from ReaderInfo.
 */
object KmpReaderMaker {

    /**
     * Creates a Reader model from a ReaderInfo model.
     *
     * @param readerInfo The ReaderInfo to convert to a Reader.
     * @param deviceType The device type to set on the reader.
     * @param connection The connection information to set on the reader. Defaults to null.
     * @param locationStatus The status of the location. Defaults to LocationStatus.UNKNOWN.
     * @param location The expanded location information to set on the reader. Defaults to null.
     * @param locationRaw The raw location information to set on the reader. Defaults to null.
     * @param id The reader ID. Defaults to null.
     * @param networkStatus The reader's network status. Defaults to null.
     * @param rawSerialNumber The serial number to use instead of the one from ReaderInfo. Defaults to the serial from ReaderInfo.
     * @param label Human-readable label for the reader.
     * @param deviceSwVersion Version of the client app running on the device. Defaults to null.
     * @param baseUrl The base URL for the reader.
     * @param ipAddress The reader's last known local IP address.
     * @param livemode Whether the client app is running in live or test mode.
     * @param isSimulated Whether the reader is simulated. Defaults to false.
     */
    fun withReaderInfo(
        readerInfo: ReaderInfo,
        deviceType: DeviceType,
        connection: ReaderConnection? = null,
        locationStatus: LocationStatus = LocationStatus.UNKNOWN,
        location: Location? = null,
        locationRaw: ExpandableLocation? = null,
        id: String? = null,
        networkStatus: Reader.NetworkStatus? = null,
        rawSerialNumber: String? = null,
        label: String? = null,
        deviceSwVersion: String? = null,
        baseUrl: String? = null,
        ipAddress: String? = null,
        livemode: Boolean? = null,
        isSimulated: Boolean = false,
    ): Reader {
        // serialNumber is the only field where a caller value overrides ReaderInfo: a non-null
        // rawSerialNumber wins, and the default null keeps readerInfo.serial. Some names differ
        // between the models: secondaryFirmwareId takes readerInfo.firmwareId, and debug,
        // charging, devKit and usbConnected take the is-prefixed properties. Nothing is validated
        // here, so null inputs reach Reader unchanged.
        return Reader(
            deviceType = deviceType,
            locationRaw = locationRaw,
            locationStatus = locationStatus,
            id = id,
            isSimulated = isSimulated,
            networkStatus = networkStatus,
            serialNumber = rawSerialNumber ?: readerInfo.serial,
            label = label,
            deviceSwVersion = deviceSwVersion,
            baseUrl = baseUrl,
            ipAddress = ipAddress,
            livemode = livemode,
            connection = connection,
            location = location,
            batteryLevel = readerInfo.batteryLevel,
            configVersion = readerInfo.configVersion,
            deviceSettingVersion = readerInfo.deviceSettingVersion,
            firmwareVersion = readerInfo.firmwareVersion,
            hardwareVersion = readerInfo.hardwareVersion,
            pinKeyProfileId = readerInfo.pinKeyProfileId,
            macKeyProfileId = readerInfo.macKeyProfileId,
            trackKeyProfileId = readerInfo.trackKeyProfileId,
            emvKeyProfileId = readerInfo.emvKeyProfileId,
            pinKeysetId = readerInfo.pinKeysetId,
            macKeysetId = readerInfo.macKeysetId,
            trackKeysetId = readerInfo.trackKeysetId,
            emvKeysetId = readerInfo.emvKeysetId,
            debug = readerInfo.isDebug,
            rawReaderData = readerInfo.rawReaderData,
            charging = readerInfo.isCharging,
            devKit = readerInfo.isDevKit,
            secondaryFirmwareId = readerInfo.firmwareId,
            coinCellBatteryVoltage = readerInfo.coinCellBatteryVoltage,
            usbConnected = readerInfo.isUsbConnected,
        )
    }
}
