package com.stripe.hardware.paymentcollection

/** How a request put to the user ended: completed with a value, or canceled. */
sealed class Disposition<out T> {
    data class Completed<out T>(val value: T) : Disposition<T>()

    data class Canceled(val reason: Reason) : Disposition<Nothing>() {
        enum class Reason {
            USER_CANCELED,
        }
    }
}
