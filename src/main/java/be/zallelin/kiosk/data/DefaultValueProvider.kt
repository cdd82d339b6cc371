package be.zallelin.kiosk.data

import java.util.UUID

/**
 * Capture-free screen actions that leave the state as it is ([kind] tells which screen made it),
 * and the kiosk's short random ids.
 */
class DefaultValueProvider(val kind: Int) : () -> Unit {
    override fun invoke() = Unit

    companion object {
        /** A random id of 16 hex characters, e.g. for idempotency keys. */
        @JvmStatic
        fun shortId(): String = UUID.randomUUID().toString().replace("-", "").take(16)
    }
}
