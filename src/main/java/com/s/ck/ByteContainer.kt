package com.s.ck

/**
 * Holds bytes one step fills and a later one reads (the hash input of a verification).
 */
class ByteContainer {
    var bytes: ByteArray = ByteArray(0)
}
