// Stands in for the code obfuscator's runtime string-decoder state (not in the tree): the position
// in the decoded text and the offset of the current character. Its key transform is part of the
// hidden string decoder, whose key material is not present, so transform fails.
package com.s.eh

class CipherKit {
    @JvmField
    var index: Int = 0

    @JvmField
    var offset: Int = 0

    companion object {
        @JvmStatic
        fun transform(key: Long, text: CharArray?, shift: Int): CharArray =
            throw IllegalStateException("hidden string decoder is not available: its key material is not present")
    }
}
