package com.stripe.batchdispatcher

/**
 * Enum providing the database filename prefix for each SDK and hosting app combination.
 */
enum class BatchDispatcherDbSurface(val prefix: String?) {
    AOD("aod"),
    IOS(null),
    RAT("rat"),
    READER("reader"),
    STANDALONE("standalone"),
    TERMINAL_SDK(null),
    TTP("ttp"),
    UPDATER("updater"),
    UPDATER_OOBE("updater_oobe"),
    TEST(null);

    /**
     * AOD yields stripe_aod_batchdispatcher.db. Every null prefix shares plain batchdispatcher.db.
     */
    val fileName = prefix?.let { "stripe_${prefix}_batchdispatcher.db" }
        ?: "batchdispatcher.db"
}
