// Stand-in for the renamed precondition helper (w.a_2.a of the minified Compose the decompiled
// screens call): throws IllegalArgumentException with the message.
package w

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
