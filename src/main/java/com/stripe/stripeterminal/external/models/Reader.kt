package com.stripe.stripeterminal.external.models

/**
 * A card reader, as discovered or connected.
 */
class Reader(
    val deviceType: DeviceType,
    val locationRaw: ExpandableLocation? = null,
    val locationStatus: LocationStatus = LocationStatus.UNKNOWN,
    val id: String? = null,
    val isSimulated: Boolean = false,
    val networkStatus: NetworkStatus? = null,
    val serialNumber: String? = null,
    val label: String? = null,
    deviceSwVersion: String? = null,
    val baseUrl: String? = null,
    val ipAddress: String? = null,
    val livemode: Boolean? = null,
    val connection: ReaderConnection? = null,
    val location: Location? = null,
    val batteryLevel: Float? = null,
    val configVersion: String? = null,
    val deviceSettingVersion: String? = null,
    val firmwareVersion: String? = null,
    val hardwareVersion: String? = null,
    val pinKeyProfileId: String? = null,
    val macKeyProfileId: String? = null,
    val trackKeyProfileId: String? = null,
    val emvKeyProfileId: String? = null,
    val pinKeysetId: String? = null,
    val macKeysetId: String? = null,
    val trackKeysetId: String? = null,
    val emvKeysetId: String? = null,
    val debug: Boolean? = null,
    val rawReaderData: Map<String, String>? = null,
    val charging: Boolean? = null,
    val devKit: Boolean? = null,
    val secondaryFirmwareId: String? = null,
    val coinCellBatteryVoltage: Float? = null,
    val usbConnected: Boolean? = null,
) {
    /**
     * The software the reader runs: the client app's version where one is reported, else the
     * firmware's.
     */
    val softwareVersion: String
        get() = deviceSwVersion ?: firmwareVersion ?: ""

    /** The client app's version the reader reports; an installed update replaces it. */
    var deviceSwVersion: String? = deviceSwVersion
        private set

    /**
     * An update available for this reader, once the SDK has checked for one.
     */
    var availableUpdate: ReaderSoftwareUpdate? = null

    /** The reader now runs [update]; it is no longer available. */
    internal fun update(update: ReaderSoftwareUpdate) {
        deviceSwVersion = update.version
        if (availableUpdate == update) availableUpdate = null
    }

    /**
     * Whether an internet reader is reachable.
     */
    enum class NetworkStatus {
        OFFLINE,
        ONLINE,
    }

    override fun toString(): String =
        "Reader(deviceType=$deviceType, serialNumber=$serialNumber, id=$id, label=$label, " +
            "isSimulated=$isSimulated, locationStatus=$locationStatus, location=$location)"
}
