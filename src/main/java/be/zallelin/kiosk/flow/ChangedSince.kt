package be.zallelin.kiosk.flow

/** Whether a polled [value] differs from the [seen] one. */
internal fun changedSince(seen: Long, value: Long): Boolean = value != seen
