package be.zallelin.kiosk.kiosk

/**
 * A parsed stored hash: iteration count, salt and hash bytes.
 */
class Pbkdf2Hash(
    val salt: ByteArray,
    val hash: ByteArray,
    val iterations: Int,
) {
    // The byte arrays compare by content here, as their hash codes do.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pbkdf2Hash) return false
        if (iterations != other.iterations) return false
        if (!salt.contentEquals(other.salt)) return false
        if (!hash.contentEquals(other.hash)) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the iteration count, then folds in the salt and hash contents with factor
        // 31, so arrays holding the same bytes give the same code.
        var result = iterations
        result = 31 * result + salt.contentHashCode()
        result = 31 * result + hash.contentHashCode()
        return result
    }

    override fun toString(): String =
        "Parsed(iterations=$iterations, salt=${salt.contentToString()}, hash=${hash.contentToString()})"
}
