package be.zallelin.kiosk

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import be.zallelin.kiosk.kiosk.describeThrowable
import be.zallelin.kiosk.kiosk.recordCrashAndGetBackoff

/**
 * The kiosk process: builds the one [AppContainer], and on an uncaught crash records it and
 * schedules a relaunch of [MainActivity] after the crash-loop backoff.
 */
class KioskApp : Application() {

    lateinit var container: AppContainer
        private set

    override fun onCreate() {
        super.onCreate()
        container = AppContainer(this)
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            runCatching {
                val now = System.currentTimeMillis()
                val backoff = recordCrashAndGetBackoff(this, now, describeThrowable(error))
                val relaunch = PendingIntent.getActivity(
                    this, 0,
                    Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT,
                )
                getSystemService(AlarmManager::class.java)?.set(AlarmManager.RTC, now + backoff, relaunch)
            }
            previous?.uncaughtException(thread, error)
        }
    }
}
