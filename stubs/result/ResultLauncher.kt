// Stand-in for androidx.activity.result.ActivityResultLauncher (StartActivityForResult): launch
// starts the activity for a result; the host activity hands the result to [listener] through
// [dispatch] from its onActivityResult.
package result

import android.app.Activity
import android.content.Intent

class ResultLauncher(private val activity: Activity, private val requestCode: Int, private val listener: ResultListener) {
    fun launch(intent: Intent) {
        activity.startActivityForResult(intent, requestCode)
    }

    /** Passes a result to the listener when it answers this launcher's request; returns whether it did. */
    fun dispatch(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != this.requestCode) return false
        listener.onResult(ParcelableCarrier(resultCode, data))
        return true
    }
}
