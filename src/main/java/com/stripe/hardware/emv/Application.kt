package com.stripe.hardware.emv

/**
 * An application on the card, built from its TLV data.
 * @param preferredName application name read from the TLV data
 * @param id dedicated file name of the application
 * @param priority application priority parsed from its hex value, or null if absent
 * @param languagePreferences The languages supported for content display
 * @param requiresAccountSelection True if the TLV data comes from an Interac present source
 * @param canAutomaticallySelectApplication Returns true if the application can be automatically selected
 */
data class Application(
    val preferredName: String,
    val id: String,
    val priority: Byte?,
    val languagePreferences: List<String>?,
    val requiresAccountSelection: Boolean,
    val canAutomaticallySelectApplication: Boolean
) {

    companion object {
        /**
         * Returns null when the TLV string does not parse, or when building the application
         * throws, for example on a priority that is not hex within the signed byte range.
         */
        fun fromApplicationTlv(tlvString: String): Application? {
            return TlvMap.toTlvMap(tlvString)?.let {
                try {
                    Application(
                        preferredName = it.applicationName,
                        id = it.dedicatedFileName,
                        priority = it.applicationPriority?.toByte(16),
                        languagePreferences = it.languagePreferences,
                        requiresAccountSelection = it.sourceType == SourceType.INTERAC_PRESENT,
                        canAutomaticallySelectApplication = it.automaticallySelectApplication
                    )
                } catch (exception: Throwable) {
                    // Catches every Throwable, so any failure while reading the fields gives null
                    // instead of propagating.
                    null
                }
            }
        }
    }
}
