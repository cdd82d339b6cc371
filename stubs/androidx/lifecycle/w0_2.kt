// Stand-in for Android lifecycle's ViewModelProvider.OnRequeryFactory (renamed w0_2), which the
// served desktop lifecycle does not have: the kind of factory told when a stored view model is
// handed out again.
package androidx.lifecycle

abstract class w0_2
