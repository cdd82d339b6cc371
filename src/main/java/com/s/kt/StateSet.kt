package com.s.kt

/**
 * A set of view state attributes.
 */
sealed class StateSet(val stateSet: IntArray) {
    /** No state is required */
    object Unspecified : StateSet(intArrayOf())

    /**
     * The view is disabled. The negative id matches when state_enabled is absent.
     */
    object Disabled : StateSet(intArrayOf(-android.R.attr.state_enabled))

    /** The view is enabled */
    object Enabled : StateSet(intArrayOf(android.R.attr.state_enabled))

    /**
     * The view is currently pressed.
     */
    object Pressed : StateSet(intArrayOf(android.R.attr.state_pressed))

    /** The view is checked */
    object Checked : StateSet(intArrayOf(android.R.attr.state_checked))

    /** The view is not checked */
    object Unchecked : StateSet(intArrayOf(-android.R.attr.state_checked))
}
