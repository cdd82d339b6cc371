package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.TapToPayUpdateRequirement

/**
 * A [TapToPayReaderListener] provides callbacks for a given Tap To Pay Reader device.
 */
public interface TapToPayReaderListener : ReaderReconnectionListener, ReaderDisconnectListener {
    /**
     * Reports tap-to-pay update requirements. Does nothing by default.
     *
     * @param[requirements] The [TapToPayUpdateRequirement] values describing the available updates.
     */
    public fun onUpdateRequirementsAvailable(requirements: List<TapToPayUpdateRequirement>) {}
}
