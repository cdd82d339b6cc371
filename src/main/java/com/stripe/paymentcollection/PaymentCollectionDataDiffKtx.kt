package com.stripe.paymentcollection

import kotlin.reflect.KProperty1

/**
 * Property names whose non-null values are shown as "***" in diffs.
 */
private val redactedKeySet = setOf(
    // PaymentCollectionData
    "onlineAuthorizationData",
    "onlineAuthorizationResponse",
    "finalTlvResponse",
    "oobOnlinePinBlock",
    "surchargeNotice",
    "fleetPromptingStatus"
)

/**
 * Compare an object to a nullable object to find the difference between them.
 *
 * @param old the object to diff to; if null, the result is object Pair(object.toString(), null)
 * @return a Pair of this object's differing properties and those of [old], each null if there are none
 */
internal fun PaymentCollectionData.findDiff(old: PaymentCollectionData?): Pair<String?, String?> {
    // With no previous data, the whole object is reported as new.
    if (old == null) return this.toString() to null

    val different = mutableListOf<String>()
    val diff = mutableListOf<String>()

    // If properties cannot be listed, falls back to the full string form of both objects.
    for (property in PaymentCollectionData::class.getProperties() ?: return this.toString() to old.toString()) {
        val newValue = property.get(this)
        val oldValue = property.get(old)

        // Each changed property is recorded twice: its new value on the left and its old value on
        // the right.
        if (newValue != oldValue) {
            different.add(formatDifference(property, newValue))
            diff.add(formatDifference(property, oldValue))
        }
    }

    return formatDifferenceList(different) to formatDifferenceList(diff)
}

private fun formatDifference(key: KProperty1<PaymentCollectionData, *>, value: Any?): String {
    // Null is printed as "null" even for redacted keys.
    val stringValue = if (value == null || !redactedKeySet.contains(key.name)) {
        value.toString()
    } else {
        "***"
    }

    return "${key.name}=$stringValue"
}

/**
 * Returns null when nothing differs. Otherwise returns, for example, "PaymentCollectionData(a=1,
 * b=2)".
 */
private fun formatDifferenceList(properties: List<String>): String? {
    if (properties.isEmpty()) return null

    return "${PaymentCollectionData::class.simpleName}(${properties.joinToString(separator = ", ")})"
}
