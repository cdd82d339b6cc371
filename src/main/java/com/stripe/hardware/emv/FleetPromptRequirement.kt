package com.stripe.hardware.emv

/**
 * Fleet prompt requirements for a payment transaction.
 *
 * Each requirement contains configuration options for a single fleet prompt type.
 */
data class FleetPromptRequirement(
    /**
     * List of fleet prompts to display during the transaction.
     */
    val prompts: List<FleetPrompt>
) {
    /**
     * Returns true if any fleet prompts are defined.
     */
    val hasAnyRequirement: Boolean get() = prompts.isNotEmpty()

    companion object {
        /**
         * A fleet prompt requirement with no prompts.
         */
        val NONE = FleetPromptRequirement(prompts = emptyList())

        /**
         * Construct a FleetPromptRequirement from a hex string of fleet prompt data
         * made of 3-byte entries.
         *
         * @param tlvHex hex string of fleet prompt data.
         * @return null if the hex string is invalid or shorter than 3 bytes, otherwise the parsed
         *         entries, which may be empty if the data contains no recognized types.
         */
        fun from(tlvHex: String): FleetPromptRequirement? {
            // An odd trailing hex digit is dropped by integer division, so "ABCDEF1" gives 3
            // bytes.
            val dataLen = tlvHex.length / 2
            // Under 3 bytes there is no complete entry, so this returns null rather than an empty
            // requirement.
            if (dataLen < 3) return null

            val bytes = try {
                // Any pair that is not hex makes toInt throw, and the whole input is rejected
                // rather than partly parsed.
                ByteArray(dataLen) { i -> tlvHex.substring(i * 2, i * 2 + 2).toInt(16).toByte() }
            } catch (exception: Exception) {
                return null
            }

            val prompts = mutableListOf<FleetPrompt>()
            var offset = 0
            // Leftover bytes that do not fill a 3-byte entry are ignored, so 7 bytes parse as two
            // entries. The middle byte of each entry is never read.
            while (offset + 2 < dataLen) {
                val flags = bytes[offset].toInt() and 0xFF
                val tagValue = bytes[offset + 2].toInt() and 0xFF

                // Low 5 bits from the first byte, high 2 bits from bits 4-5 of the third byte
                val category = ((flags shr 3) and 0x1F) or (((tagValue shr 4) and 0x03) shl 5)

                // With flags 0x0B and third byte 0x00, the category is 1, giving GENERIC_ID with
                // numeric, mandatory and manual entry set.
                val type = when (category) {
                    1 -> FleetPromptType.GENERIC_ID
                    2 -> FleetPromptType.VEHICLE_ID
                    4 -> FleetPromptType.DRIVER_ID
                    5 -> FleetPromptType.ODOMETER
                    9 -> FleetPromptType.PO_NUMBER
                    24 -> FleetPromptType.TRAILER_NUMBER
                    39 -> FleetPromptType.EMPLOYEE_NUMBER
                    91 -> FleetPromptType.ADDITIONAL_DATA_1
                    124 -> FleetPromptType.ADDITIONAL_DATA_2
                    else -> null
                }

                // Unknown categories are skipped but still consume 3 bytes, so later entries are
                // still read.
                if (type != null) {
                    // Flag bit 0x04 set means input is not numeric only.
                    prompts.add(
                        FleetPrompt(
                            type = type,
                            isNumeric = (flags and 4) == 0,
                            isMandatory = (flags and 2) != 0,
                            allowManualEntry = (flags and 1) != 0,
                            printOnReceipt = (tagValue and 0x80) != 0,
                            enterInClear = (tagValue and 0x40) != 0
                        )
                    )
                }

                // Each entry is 3 bytes
                offset += 3
            }

            // May hold zero prompts, and hasAnyRequirement then reports false.
            return FleetPromptRequirement(prompts = prompts)
        }
    }
}
