package com.stripe.posversion

/**
 * A point-of-sale SDK version "major.minor.patch" with an optional pre-release sub-patch such as
 * "-b1". Versions order by major, minor and patch; a release orders after any of its sub-patches,
 * and sub-patches of the same name order by number.
 */
data class POSVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val subPatch: SubPatch?,
) : Comparable<POSVersion> {

    data class SubPatch(val name: String, val number: Int)

    override fun compareTo(other: POSVersion): Int =
        compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch })
            .takeIf { it != 0 }
            ?: when {
                subPatch == other.subPatch -> 0
                subPatch == null -> 1
                other.subPatch == null -> -1
                else -> compareValuesBy(subPatch, other.subPatch, { it.name }, { it.number })
            }

    companion object {
        private val VERSION_PATTERN = Regex("""^v?(\d+)\.(\d+)\.(\d+)(?:-([A-Za-z]+)\.?(\d+))?.*$""")

        /**
         * Parses "2.4.0" or "1.0.0-b1"; null when the string is not such a version.
         */
        fun String.toPOSVersion(): POSVersion? {
            val groups = VERSION_PATTERN.matchEntire(trim())?.groupValues ?: return null
            val subPatch = if (groups[4].isNotEmpty()) SubPatch(groups[4], groups[5].toInt()) else null
            return POSVersion(groups[1].toInt(), groups[2].toInt(), groups[3].toInt(), subPatch)
        }
    }
}
