/*
 * Two-state selector with singleton Primary and Secondary cases, usable in an exhaustive when.
 */
package com.sdk.mode

sealed class Mode {
    object Primary : Mode()
    object Secondary : Mode()
}
