/*
 * Holds a pairing that is not yet finished: an optional pairing code, an optional server url and a
 * production-mode flag. Its hand-written equality makes two instances with the same three values
 * compare equal and hash alike.
 */
package be.zallelin.kiosk.kiosk

/**
 * A pending pairing: the pairing code, the server url and whether
 * production mode is on.
 */
class PendingPairing(
    val pairingCode: String?,
    val serverUrl: String?,
    val productionMode: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingPairing) return false
        if (pairingCode != other.pairingCode) return false
        if (serverUrl != other.serverUrl) return false
        if (productionMode != other.productionMode) return false
        return true
    }

    override fun hashCode(): Int {
        // A null code or url adds 0 to the hash, which keeps hashing consistent with equals.
        var result = pairingCode?.hashCode() ?: 0
        result = 31 * result + (serverUrl?.hashCode() ?: 0)
        result = 31 * result + productionMode.hashCode()
        return result
    }

    override fun toString(): String =
        "Pending(pairingCode=$pairingCode, serverUrl=$serverUrl, productionMode=$productionMode)"
}
