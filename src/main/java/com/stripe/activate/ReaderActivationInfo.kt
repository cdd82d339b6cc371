package com.stripe.activate

import com.stripe.proto.api.rest.ConnectionType
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

/**
 * Contains information about the current reader and host app setup used for activation
 */
sealed interface ReaderActivationInfo {
    /**
     * The connection type to activate the reader with
     */
    val connectionType: ConnectionType?

    /**
     * Whether an offline session token is generated on activation
     */
    val generateOfflineSessionTokenOnActivate: Boolean

    /**
     * Whether the reader should be activated with the expanded location
     */
    val shouldActivateWithExpandedLocation: Boolean

    /**
     * Device info of the remote POS
     */
    val remotePosDeviceInfo: DeviceInfo?

    /**
     * The remote POS SDK version info
     */
    val remotePosSdkVersionInfo: VersionInfoPb?

    /**
     * The remote POS secondary SDK version info
     */
    val remotePosSecondarySdkVersionInfo: VersionInfoPb?

    /**
     * Whether the reader is embedded
     */
    val isEmbedded: Boolean

    /**
     * Defaults to no connection type and activation with the expanded location. The other
     * properties are fixed: no offline session token, not embedded, and no remote POS info. They
     * are declared in the body, so data class equality, copy and toString cover only the two
     * constructor values.
     */
    data class NotEmbedded(
        override val connectionType: ConnectionType? = null,
        override val shouldActivateWithExpandedLocation: Boolean = true,
    ) : ReaderActivationInfo {
        /*
         * Always false for NotEmbedded
         */
        override val generateOfflineSessionTokenOnActivate = false

        /*
         * This value is currently unused for NotEmbedded
         */
        private val connectionToken = ""

        /*
         * This isn't embedded
         */
        override val isEmbedded = false

        /*
         * Always null for NotEmbedded
         */
        override val remotePosDeviceInfo: DeviceInfo? = null

        /*
         * Always null for NotEmbedded
         */
        override val remotePosSdkVersionInfo: VersionInfoPb? = null

        /*
         * Always null for NotEmbedded
         */
        override val remotePosSecondarySdkVersionInfo: VersionInfoPb? = null
    }
}
