// Stands in for the code obfuscator's runtime state object (not in the tree) that its string
// decoders step through: the position in the text, the current key character, the rotation, the key and the text's length.
package com.sdk.cipher

class CipherState {
    @JvmField
    var index: Int = 0

    @JvmField
    var current: Char = '\u0000'

    @JvmField
    var shift: Int = 0

    @JvmField
    var key: Int = 0

    @JvmField
    var length: Int = 0
}
