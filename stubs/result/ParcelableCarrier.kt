// Stand-in for androidx.activity.result.ActivityResult under the name the code uses: the result
// code and data Intent an activity returned.
package result

import android.content.Intent

class ParcelableCarrier(val resultCode: Int, val data: Intent?)
