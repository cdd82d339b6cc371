package be.zallelin.kiosk.kiosk

// Wall-clock time source in milliseconds.
internal object ClockMillis : () -> Long {
    /**
     * Wall-clock time, so it jumps when the device clock is changed.
     */
    override operator fun invoke(): Long = System.currentTimeMillis()
}
