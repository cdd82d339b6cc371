package be.zallelin.kiosk.data

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Follow the layout in [KioskConfig]. `collectLatest` restarts the work the instant the layout
 * changes, while an unchanged layout is skipped.
 */
private suspend fun HomeMediaRepository.follow(config: StateFlow<KioskConfig>) {
    // With collectLatest, a new layout cancels any unfinished download for the previous one.
    config.map { it.layout }.distinctUntilChanged().collectLatest { followLayout(it) }
}
