package com.stripe.stripeterminal.external.models

/**
 * Content for printing from a reader or device.
 */
sealed interface PrintContent {
    /**
     * Content consisting of a bitmap.
     *
     * @property bitmap the bitmap to be printed.
     */
    data class Bitmap(val bitmap: android.graphics.Bitmap) : PrintContent {
        companion object {
            /**
             * Creates a [PrintContent] for the given bitmap.
             *
             * @param bitmap the bitmap to be printed.
             *
             * @return A `PrintContent.Bitmap`.
             */
            fun create(bitmap: android.graphics.Bitmap): PrintContent.Bitmap {
                // Inside the companion, Bitmap names PrintContent.Bitmap; the Android bitmap is
                // stored by reference, not copied.
                return Bitmap(bitmap)
            }
        }
    }
}
