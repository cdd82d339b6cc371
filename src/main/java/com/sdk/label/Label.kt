package com.sdk.label

import androidx.annotation.StringRes

/**
 * A text shown to the cardholder: a string resource and the arguments it is formatted with.
 */
open class Label(
    @StringRes val resId: Int,
    vararg val formatArgs: Any,
)
