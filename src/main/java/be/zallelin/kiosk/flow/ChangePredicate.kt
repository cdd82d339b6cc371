package be.zallelin.kiosk.flow

/** The [changedSince] check as a `Flow.first { … }` predicate. */
internal fun isChangedFrom(seen: Long): suspend (Long) -> Boolean = { changedSince(seen, it) }
