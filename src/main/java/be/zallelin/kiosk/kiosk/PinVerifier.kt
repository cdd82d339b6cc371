/*
 * Rederives a PBKDF2-HMAC-SHA256 key from the PIN with the stored salt and iteration count, and
 * compares it with the stored hash in constant time.
 */
package be.zallelin.kiosk.kiosk

import java.security.MessageDigest
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** Checks a PIN against a stored PBKDF2-HMAC-SHA256 hash. */
  internal fun verifyPin(pin: String, storedHash: String): Boolean {
    val parsed = parsePbkdf2Hash(storedHash) ?: return false
    // The PIN must be 4 to 8 digits.
    if (pin.length < 4 || pin.length > 8) return false
    if (pin.any { it !in '0'..'9' }) return false
    // Output bits match the stored hash length, so 32 stored bytes request 256 bits.
    val spec = PBEKeySpec(
      pin.toCharArray(),
      parsed.salt,
      parsed.iterations,
      parsed.hash.size * 8,
    )
    try {
      val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
      val derived = key.generateSecret(spec).encoded
      return MessageDigest.isEqual(derived, parsed.hash)
    } finally {
      // Runs even if derivation throws.
      spec.clearPassword()
    }
  }
