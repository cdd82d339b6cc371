/*
 * Checks PIN verification against stored records in the PBKDF2-SHA256 format. The record helper
 * derives a real hash with the JDK's SecretKeyFactory, so verifyPin is tested against genuine
 * derivations, while parsePbkdf2Hash is fed malformed records directly.
 */
package be.zallelin.kiosk.kiosk

import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PinVerifierTest {
    /**
     * The record has four parts separated by $: the algorithm name, the iteration count, the salt
     * and a 256-bit derived key, with salt and key written as unpadded base64.
     */
    private fun record(pin: String, iterations: Int = 1000): String {
        val salt = "kiosk-salt-1234".toByteArray()
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(pin.toCharArray(), salt, iterations, 256)).encoded
        // Stored without base64 padding, as the backend writes it.
        val b64 = Base64.getEncoder().withoutPadding()
        // Each \$ is a literal dollar sign, escaped so that Kotlin does not read it as a string
        // template.
        return "pbkdf2_sha256\$$iterations\$${b64.encodeToString(salt)}\$${b64.encodeToString(hash)}"
    }

    @Test
    fun acceptsOnlyTheRightPin() {
        val stored = record("4321")
        // Only the exact PIN passes; a PIN that differs in its last digit fails.
        assertTrue(verifyPin("4321", stored))
        assertFalse(verifyPin("4322", stored))
        // Not 4..8 digits: rejected before any derivation.
        assertFalse(verifyPin("432", stored))
        assertFalse(verifyPin("43a1", stored))
    }

    @Test
    fun malformedRecordsRejectEveryPin() {
        // parsePbkdf2Hash returns null for a missing record, for an algorithm prefix other than
        // pbkdf2_sha256, and for an iteration count of zero.
        assertNull(parsePbkdf2Hash(null))
        assertNull(parsePbkdf2Hash("bcrypt\$10\$c2FsdA\$aGFzaA"))
        assertNull(parsePbkdf2Hash("pbkdf2_sha256\$0\$c2FsdA\$aGFzaGhhc2hoYXNoaGFzaA"))
        // A hash shorter than 16 bytes.
        assertNull(parsePbkdf2Hash("pbkdf2_sha256\$1000\$c2FsdA\$aGFzaA"))
        // An empty stored record makes verifyPin return false.
        assertFalse(verifyPin("1234", ""))
    }
}
