package be.zallelin.kiosk.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keep the layout's media current on the IO dispatcher, off the main thread.
 */
internal suspend fun HomeMediaRepository.downloadMissingOnIo(layout: Layout?) {
    // The caller suspends until keepCurrent returns; a null layout is passed through.
    withContext(Dispatchers.IO) { keepCurrent(layout) }
}
