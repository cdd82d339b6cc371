package be.zallelin.kiosk.flow

import kotlinx.coroutines.flow.first

/** Suspends until [FeedPoller.generation] holds a value different from [seen] and returns it. */
internal suspend fun FeedPoller<*>.awaitChange(seen: Long): Long =
    generation.first(isChangedFrom(seen))
