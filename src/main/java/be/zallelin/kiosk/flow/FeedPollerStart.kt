package be.zallelin.kiosk.flow

/** Runs the polling loop. */
internal suspend fun FeedPoller<*>.startPolling(): Unit = loop()
