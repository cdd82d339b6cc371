package be.zallelin.kiosk.kiosk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import be.zallelin.kiosk.MainActivity

/** Brings the kiosk to the foreground on device boot and after the app is replaced. */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // QUICKBOOT_POWERON is a vendor fast-boot action with no Intent constant; every other
        // action is ignored.
        if (action != Intent.ACTION_BOOT_COMPLETED && action != "android.intent.action.QUICKBOOT_POWERON" && action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        // A failed start is swallowed so the receiver never throws.
        runCatching {
            context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
