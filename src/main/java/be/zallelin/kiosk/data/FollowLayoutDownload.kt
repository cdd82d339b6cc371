package be.zallelin.kiosk.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keep the layout's media current on the IO dispatcher, off the main thread.
 */
internal suspend fun HomeMediaRepository.downloadMissingOnIo(layout: Layout?) {
    // The caller suspends until keepCurrent returns; a null layout has nothing to keep.
    withContext(Dispatchers.IO) { layout?.let { keepCurrent(it) } }
}
