package be.zallelin.kiosk.data

import java.security.MessageDigest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatcher for the kiosk's disk and network work. */
val kioskIoDispatcher: CoroutineDispatcher = Dispatchers.IO

/** Cache file name for [url]: the SHA-1 of its UTF-8 bytes in 40 hex characters. */
fun hashUrl(url: String): String =
    MessageDigest.getInstance("SHA-1").digest(url.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
