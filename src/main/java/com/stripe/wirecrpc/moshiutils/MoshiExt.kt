package com.stripe.wirecrpc.moshiutils

/**
 * Helpers for reading and writing Wire messages as JSON with Moshi.
 */
object MoshiExt {
    /**
     * Replacement for one `_x` match of a snake_case proto field name: the letters after the
     * underscore, upper-cased, so replacing every match turns `device_uuid` into `deviceUuid`.
     */
    fun replaceMatch(match: MatchResult): CharSequence = match.value.drop(1).uppercase()
}
