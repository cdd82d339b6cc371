package com.stripe.core.contentprovider

import android.content.ContentResolver
import android.net.Uri
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads the proto message a content provider serves at [uri].
 *
 * The read runs on [io] in [appScope], so concurrent callers share it and a cancelled caller
 * doesn't cancel it. The loaded message is kept for later loads unless [releaseExistingData]. A
 * read that fails gives null; with [retryOnFailure] the next load reads again, otherwise the
 * failure is kept.
 */
abstract class AbstractProtoContentProviderLoader<T : Any>(
    private val uri: Uri,
    private val appScope: CoroutineScope,
    private val io: CoroutineContext,
    private val contentResolver: ContentResolver,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    private val releaseExistingData: Boolean,
    private val retryOnFailure: Boolean,
) {
    private val mutex = Mutex()
    private var loading: Deferred<T?>? = null

    /** Decodes the whole provider stream into the message. */
    protected abstract fun decode(inputStream: InputStream): T

    suspend fun load(): T? {
        val job = mutex.withLock {
            loading ?: appScope.async(io) { read() }.also { loading = it }
        }
        val result = job.await()
        mutex.withLock {
            if (loading === job && (releaseExistingData || (result == null && retryOnFailure))) {
                loading = null
            }
        }
        return result
    }

    private fun read(): T? =
        try {
            val stream = contentResolver.openInputStream(uri)
            if (stream == null) {
                logger.w("Content provider gave no data", "uri" to uri)
                null
            } else {
                stream.use { decode(it) }
            }
        } catch (e: Exception) {
            logger.e("Failed to load from content provider", e, "uri" to uri)
            null
        }
}
