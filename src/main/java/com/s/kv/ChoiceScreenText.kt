package com.s.kv

import androidx.annotation.StringRes
import com.sdk.label.Label

/**
 * The texts of the two-button choice screen, each a string resource and its format arguments.
 */
class ChoiceScreenText {
    /** The text of one option button. */
    class OptionLabel(@StringRes resId: Int, vararg formatArgs: Any) : Label(resId, *formatArgs)

    /** The prompt above the options. */
    class Prompt(@StringRes resId: Int, vararg formatArgs: Any) : Label(resId, *formatArgs)

    /** The hint shown while the complete option can't be taken. */
    class Hint(@StringRes resId: Int, vararg formatArgs: Any) : Label(resId, *formatArgs)

    /** The disclosure text below the options. */
    class DisclosureLabel(@StringRes resId: Int, vararg formatArgs: Any) : Label(resId, *formatArgs)
}
