// Stand-in for androidx.activity.OnBackPressedCallback (activity, Android only): a Back handler
// the activity calls from onBackPressed while it is enabled.
package androidx.activity

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}
