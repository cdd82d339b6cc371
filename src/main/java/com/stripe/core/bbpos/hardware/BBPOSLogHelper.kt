package com.stripe.core.bbpos.hardware

/** Formats the SDK's debug-log maps for the log. */
object BBPOSLogHelper {
    /** The entries as `key=value`, in the map's order, comma-separated within braces. */
    fun toLogString(debugLogMap: Map<String, Any>): String =
        debugLogMap.entries.joinToString(separator = ", ", prefix = "{", postfix = "}") { (key, value) -> "$key=$value" }
}
