package com.stripe.stripeterminal.external.models

/**
 * The ways a reader accepts a card at the moment.
 *
 * @property options the accepted ways.
 */
data class ReaderInputOptions(
    val options: List<ReaderInputOption>,
) {
    /**
     * One way of presenting a card.
     */
    enum class ReaderInputOption(private val displayName: String) {
        NONE("None"),
        INSERT("Insert"),
        SWIPE("Swipe"),
        TAP("Tap"),
        MANUAL_ENTRY("Manual Entry"),
        ;

        override fun toString(): String = displayName
    }

    /**
     * The accepted ways as one line, such as "Insert / Tap".
     */
    override fun toString(): String = options.joinToString(separator = " / ", transform = ::a)

    companion object {
        /** The text shown for one way. */
        @JvmStatic
        fun a(option: ReaderInputOption): String = option.toString()
    }
}
