package be.zallelin.kiosk.flow

/** Which home screen is showing, so [HomeFeed] polls only the feeds it shows. */
enum class HomeScreen {
    WELCOME,
    SUMMARY_NOW,
    OTHER,
}
