// Stands in for the code obfuscator's runtime state object (not in the tree) that its string
// decoders step through: the position in the text and the current key character.
package com.sdk.cipher

class CipherState {
    @JvmField
    var index: Int = 0

    @JvmField
    var current: Char = '\u0000'
}
