package be.zallelin.kiosk.data

/** React to each new layout. */
internal suspend fun HomeMediaRepository.followLayout(layout: Layout?) {
    // A null layout is passed on unchanged to the download step.
    downloadMissingOnIo(layout)
}
