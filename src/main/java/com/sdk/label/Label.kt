package com.sdk.label

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text shown to the cardholder: a string resource and the arguments it is formatted with.
 */
open class Label(
    @StringRes val resId: Int,
    vararg val formatArgs: Any,
) {
    /** The text in the context's language, formatted with [formatArgs]. */
    open fun resolve(context: Context): String = format(context, *formatArgs)

    fun format(context: Context, vararg args: Any): String = context.getString(resId, *args)
}
