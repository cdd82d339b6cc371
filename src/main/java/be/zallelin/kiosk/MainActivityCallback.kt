package be.zallelin.kiosk

import be.zallelin.kiosk.pay.ActivityResult
import result.ParcelableCarrier
import result.ResultListener

class MainActivityCallback(
    private val activity: MainActivity,
    private val kind: Int,
) : ResultListener {
    override fun onResult(value: Any?) {
        when (kind) {
            // kind 0 carries an activity result. Other kinds only invalidate the printer driver
            // cache.
            0 -> {
                val result = value as ParcelableCarrier
                // If no job is waiting, the result is dropped.
                activity.pendingJob
                    ?.complete(
                        ActivityResult(result.resultCode, result.data),
                    )
                // Cleared so a later result isn't sent to this finished job.
                activity.pendingJob = null
            }
            else -> {
                // Only the type is checked; a non-Map throws ClassCastException.
                value as Map<*, *>
                activity.container.printManager.cachedDriver = null
                activity.container.printManager.cacheKey = null
            }
        }
    }
}
