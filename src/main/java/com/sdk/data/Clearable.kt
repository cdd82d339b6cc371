package com.sdk.data

/**
 * The kernel's Clearable (card data wiped once it is no longer needed), under the name the SDK layer uses.
 */
typealias Clearable = com.s.core.Clearable
