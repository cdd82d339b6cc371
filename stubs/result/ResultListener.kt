// Stand-in for androidx.activity.result.ActivityResultCallback under the name the code uses:
// receives the result of a launched activity (a ParcelableCarrier) or of a permission request
// (a Map of permission to granted).
package result

interface ResultListener {
    fun onResult(value: Any?)
}
