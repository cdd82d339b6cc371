package com.stripe.monitorlogsystem

private val NO_PREFIX: String? = null

/**
 * Defines the application surfaces in which MonitorLogSystem databases can reside.
 */
enum class MonitorLogSystemDbSurface(val prefix: String?) {
    AOD(prefix = "aod"),
    /**
     * Surfaces with no prefix share one file name. IOS, TERMINAL_SDK and TEST all resolve to
     * "monitor_logsystem.db", while AOD gives "stripe_aod_monitor_logsystem.db".
     */
    IOS(prefix = NO_PREFIX),
    RAT(prefix = "rat"),
    READER(prefix = "reader"),
    STANDALONE(prefix = "standalone"),
    TERMINAL_SDK(prefix = NO_PREFIX),
    TTP(prefix = "ttp"),
    UPDATER(prefix = "updater"),
    UPDATER_OOBE(prefix = "updater_oobe"),
    TEST(prefix = NO_PREFIX);

    /**
     * The file name of the SQLite database for this surface.
     */
    val fileName: String =
        if (prefix == null) "monitor_logsystem.db" else "stripe_${prefix}_monitor_logsystem.db"
}
